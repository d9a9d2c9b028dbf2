/*
 * Shows the result of a simulated test from answer lists held statically on AppGlobal. initView
 * counts mSelectedBean entries whose selected flag is the string "true" and scores two points
 * each. Two grids list the first 20 entries of mSelectedBean and mSelectedBean2 with a right or
 * wrong icon, and a horizontal list shows past results from mSelectedBean3. The caller must fill
 * all three lists before starting this screen, because onDestroy clears them. The share icon opens
 * a popup whose items send a web page link through the WX open SDK, either to a chat or to the
 * timeline.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.SimulationBean;
import cn.net.selvadex.zhongyinandroid.bean.SubmitBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubmitSimulationActivity extends Activity implements View.OnClickListener {

    /**
     * Counts entries marked "true". Only initView increments it, and the score shown is twice this
     * value.
     */
    private int count;
    private GridView gv_yueli;
    private GridView gv_common;
    private ImageView iv_jige;
    private TextView tv_result;
    private TextView tv_back_list;
    private HorizontalListView hlv;
    private List<SubmitBean.DataBean.ListBean> mResponse = new ArrayList<>();
    private RewritePopwindow mPopwindow;
    private ImageView iv_back_title;
    private RelativeLayout rl_title;
    private TextView tv_center;
    private ImageView iv_share;
    /**
     * Title taken from the "name" extra. It is used both as the centre header and as the share
     * message title, and is null if the extra is absent.
     */
    private String mName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_simulation);
        initLayoutId();
        // getData has to run before initTitle, which puts mName into the centre title.
        getData();
        initTitle();
        initView();
        setListener();
        setGridView();
    }

    private void initLayoutId() {
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_result = (TextView) findViewById(R.id.tv_result_submit);
        gv_yueli = (GridView) findViewById(R.id.gv_yueli);
        gv_common = (GridView) findViewById(R.id.gv_comnon);
        iv_jige = (ImageView) findViewById(R.id.iv_jige);
        tv_back_list = (TextView) findViewById(R.id.tv_back_list);
        hlv = (HorizontalListView) findViewById(R.id.hlv);
    }

    private void initTitle() {
        rl_title.setVisibility(View.GONE);
        tv_center.setText(mName);
        tv_center.setVisibility(View.VISIBLE);
    }

    private void getData() {
        mName = getIntent().getStringExtra("name");
    }


    private void initView() {
        // Only mSelectedBean is scored. mSelectedBean2 is displayed but does not change the score.
        for (int i = 0; i < AppGlobal.mSelectedBean.size(); i++) {
            SimulationBean simulationBean = AppGlobal.mSelectedBean.get(i);
            if (simulationBean.getSelected().equals("true")) {
                count++;
            }
        }
        // Example: 31 entries marked "true" give count 31 and a score shown as "62分", and 62 > 60
        // picks the pass image. Exactly 30 gives 60, which is not above 60, so the fail image is
        // shown.
        tv_result.setText((count * 2) + "分");
        if (count * 2 > 60) {
            iv_jige.setImageDrawable(getResources().getDrawable(R.drawable.bg_pass));
        } else {
            iv_jige.setImageDrawable(getResources().getDrawable(R.drawable.bg_fail));
        }
    }

    private void setListener() {
        iv_back_title.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_back_list.setOnClickListener(this);
    }

    private void setGridView() {
        // The adapters read the AppGlobal lists on every getView call, so the lists must keep
        // their contents while this screen is visible.
        gv_yueli.setAdapter(new MyAdapter());
        gv_common.setAdapter(new MyAdapters());
        hlv.setAdapter(new HlvAdapter());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_title) {
            finish();
        }
        if (v.getId() == R.id.iv_share) {
            // The popup is anchored to the window's content view at the bottom centre with no
            // offset.
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            // A new popup is built on every tap of the share icon. mPopwindow keeps only the
            // latest one, which is the one itemsOnClick dismisses.
            mPopwindow = new RewritePopwindow(this, itemsOnClick);
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (v.getId() == R.id.tv_back_list) {
            finish();
        }
    }

    private void requestData() {
    }

    /**
     * Click handler given to the popup. It dismisses the popup and restores full window alpha
     * before choosing a target, so the dimmed background is reset even for ids with no case.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(SubmitSimulationActivity.this, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan: {

                    shareWebWx(true);
                    break;
                }
                case R.id.weixinghaoyou: {
                    shareWebWx(false);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Scene used when isPengyou is false: a one-to-one chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Builds a web page message titled with mName, with a string resource as description and the
     * launcher icon as thumbnail, and sends it through the app-wide iWxApi. isPengyou selects the
     * timeline scene; otherwise mTargetScene is used.
     */
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =
                "http://web.example/gywl/videoshare/yjxl.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mName;
        msg.description = getResources().getString(R.string.yinji_share);
//      分享时的图片
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * Appends the current epoch milliseconds to the type. For example, "webpage" at 12345 ms gives
     * "webpage12345". A null type yields the millisecond digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Grid adapter over mSelectedBean, capped at 20 cells. With 35 entries getCount returns 20, so
     * only positions 0 to 19 are drawn. With 8 entries it returns 8.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Math.min(20, AppGlobal.mSelectedBean.size());
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid supplies one and inflates
            // item_result_simulation only when it does not.
            if (convertView == null) {
                convertView = View.inflate(SubmitSimulationActivity.this, R.layout.item_result_simulation, null);
            }
            ImageView iv_result = (ImageView) convertView.findViewById(R.id.iv_result_simulation);
            TextView tv_result = (TextView) convertView.findViewById(R.id.tv_result_simulation);
            SimulationBean simulationBean = AppGlobal.mSelectedBean.get(position);
            // The icon follows the same "true" test that initView uses for scoring, so right icons
            // match the counted answers.
            if (simulationBean.getSelected().equals("true")) {
                iv_result.setImageDrawable(getResources().getDrawable(R.drawable.iv_right));
            } else {
                iv_result.setImageDrawable(getResources().getDrawable(R.drawable.iv_wrong));
            }
            tv_result.setText(simulationBean.getId());
            return convertView;
        }
    }

    /**
     * Same cell logic as MyAdapter but over mSelectedBean2, also capped at 20 cells.
     */
    class MyAdapters extends BaseAdapter {


        @Override
        public int getCount() {
            return Math.min(20, AppGlobal.mSelectedBean2.size());
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(SubmitSimulationActivity.this, R.layout.item_result_simulation, null);
            }
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.item_result_sim);
            ImageView iv_result = (ImageView) convertView.findViewById(R.id.iv_result_simulation);
            TextView tv_result = (TextView) convertView.findViewById(R.id.tv_result_simulation);

            SimulationBean simulationBean = AppGlobal.mSelectedBean2.get(position);
            if (simulationBean.getSelected().equals("true")) {
                iv_result.setImageDrawable(getResources().getDrawable(R.drawable.iv_right));
            } else {
                iv_result.setImageDrawable(getResources().getDrawable(R.drawable.iv_wrong));
            }
            tv_result.setText(simulationBean.getId());
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared answer and history lists when the screen is destroyed, so a later
        // screen starts with empty lists. Each null check skips a list that is null.
        if (AppGlobal.mSelectedBean != null) {
            AppGlobal.mSelectedBean.clear();
        }
        if (AppGlobal.mSelectedBean2 != null) {
            AppGlobal.mSelectedBean2.clear();
        }
        if (AppGlobal.mSelectedBean3 != null) {
            AppGlobal.mSelectedBean3.clear();
        }
        finish();
    }


    /**
     * Horizontal history adapter over every entry of mSelectedBean3, with no cap on the count.
     */
    class HlvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return AppGlobal.mSelectedBean3.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(SubmitSimulationActivity.this, R.layout.item_history_result, null);
            }
            TextView tv_time_jige = (TextView) convertView.findViewById(R.id.tv_time_jige);
            TextView tv_yueli_fenshu = (TextView) convertView.findViewById(R.id.tv_yueli_fenshu);
            TextView tv_changshi_fenshu = (TextView) convertView.findViewById(R.id.tv_changshi_fenshu);
            ImageView iv_jige_fenshu = (ImageView) convertView.findViewById(R.id.iv_jige_fenshu);

            // getTime is taken as seconds since the epoch, converted by Long.valueOf and
            // multiplied by 1000 to give the milliseconds Date expects. For example, 1500 seconds
            // becomes 1,500,000 ms. A value Long.valueOf cannot parse throws
            // NumberFormatException.
            tv_time_jige.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(AppGlobal.mSelectedBean3.get(position).getTime()) * 1000)));
            tv_yueli_fenshu.setText(AppGlobal.mSelectedBean3.get(position).getScore1());
            tv_changshi_fenshu.setText(AppGlobal.mSelectedBean3.get(position).getScore2());

            return convertView;

        }
    }

}
