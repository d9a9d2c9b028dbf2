/*
 * Shows one post with its replies. onCreate binds the header and detail views, reads the post id
 * from the launching intent and attaches MyAdapter over mList, then posts that id with the stored
 * access token. The JSON reply is parsed with Gson. On status 1 the poster's avatar, nickname,
 * text and time fill the top views, and the reply array is appended to mList so MyAdapter draws
 * each reply as one line with a colored prefix. The steps in onCreate must stay in order: views
 * are found before the title and listener steps use them, and t_id is read before the request
 * sends it.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyPingLunDetailBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MyPinglunDetailActivity extends Activity implements View.OnClickListener {

    private TextView tv_content;
    private MyAdapter myAdapter;
    private ListView lv_pinglun;
    private LinearLayout ly_xiangqing_pinglun;
    private TextView tv_time;
    private TextView tv_name;
    private CircleImageView iv_tour;
    private TextView header_title;
    private ImageView header_right;
    private ImageView header_back;
    /**
     * Replies shown by the list; filled only by the network callback and read by MyAdapter, and
     * each change is followed by notifyDataSetChanged so the list redraws.
     */
    private List<MyPingLunDetailBean.DataBean.ListBean.ArrayBean> mList = new ArrayList<>();
    /**
     * Post id from the intent extra "id"; it is sent unchanged as the t_id parameter, and is null
     * if the launcher supplied no such extra.
     */
    private String t_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypinglundetail);
        initLauoutId();
        setTitle();
        getData();
        setListener();
        // Runs last because the response handler writes to the views found by initLauoutId and
        // notifies the adapter created in setListener.
        rqquestData();
    }

    private void initLauoutId() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (ImageView) findViewById(R.id.header_right);

        iv_tour = (CircleImageView) findViewById(R.id.iv_tour);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);

        lv_pinglun = (ListView) findViewById(R.id.lv_neirong_pinglun_datail);

    }

    private void setTitle() {
        header_title.setText("我的发布 ");
        header_right.setVisibility(View.GONE);
    }

    private void getData() {
        t_id = getIntent().getStringExtra("id");
    }

    private void setListener() {
        myAdapter = new MyAdapter();
        lv_pinglun.setAdapter(myAdapter);
        header_back.setOnClickListener(this);
    }

    private void rqquestData() {

        OkHttpUtils
                .post()
                .url("http://203.0.113.1/app/api.php?m=theme&a=getinfo")
                .addParams("t_id", t_id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyPinglunDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyPingLunDetailBean mBean = new Gson().fromJson(response.toString(),MyPingLunDetailBean.class);
                        // Any status other than 1 leaves the screen unchanged, with no message
                        // shown.
                        if (mBean.getStatus() == 1) {
                            // The avatar URL ends with a path GetHeadImgUtils derives from the
                            // poster's uid, and the time field is read as seconds and multiplied
                            // by 1000 for Date, so 1500000000 becomes 1500000000000 ms.
                            MyPingLunDetailBean.DataBean.ListBean theme = mBean.getData().getList();

                            // 设置头像
                            Glide.with(MyPinglunDetailActivity.this)
                                    .load("http://203.0.113.1/app/data/avatar/" + GetHeadImgUtils.getimagPath(theme.getFrom().getUid()))
                                    .into(iv_tour);
                            // 设置名字
                            tv_name.setText(theme.getFrom().getNickname());
                            // 设置主题
                            tv_content.setText(theme.getText());
                            // 设置时间
                            tv_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(theme.getTime())*1000)));

                            List<MyPingLunDetailBean.DataBean.ListBean.ArrayBean> array = theme.getArray();
                            // A missing array hides the list entirely, while an empty array keeps
                            // it visible with no rows.
                            if (array != null) {
                                // Appends rather than replaces, so each response adds rows after
                                // those already shown.
                                mList.addAll(array);
                                myAdapter.notifyDataSetChanged();
                            } else {
                                lv_pinglun.setVisibility(View.GONE);
                            }

                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }


    /**
     * One row per reply, reading mList directly; rows are recycled through convertView, so the
     * text is set again on every call.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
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
                convertView = View.inflate(MyPinglunDetailActivity.this, R.layout.second_content_item, null);
            }
            TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            MyPingLunDetailBean.DataBean.ListBean.ArrayBean.ToBean to = mList.get(position).getTo();
            // A reply with a target nickname is drawn as sender, the reply word, target, colon,
            // then text; otherwise it is drawn as sender, colon, then text.
            if (to != null && to.getNickname() != null) {
                String nickname = to.getNickname();
                if (nickname != null) {
                    MyPingLunDetailBean.DataBean.ListBean.ArrayBean arrayBean = mList.get(position);
                    MyPingLunDetailBean.DataBean.ListBean.ArrayBean.FromBeanX fromBean = arrayBean.getFrom();
                    StringBuffer sb = new StringBuffer();
                    sb.append(fromBean.getNickname()).append("回复").append(nickname + ": ").append(" " + arrayBean.getText());
                    // Span end is the sender nickname length plus one; for "Ann" that is 4, so
                    // characters 0 to 3 get the accent color.
                    int length = fromBean.getNickname().length() + 1;
                    SpannableString sp = new SpannableString(sb.toString());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
                    sp.setSpan(foregroundColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(sp);
                }
            } else {
                MyPingLunDetailBean.DataBean.ListBean.ArrayBean arrayBean = mList.get(position);
                MyPingLunDetailBean.DataBean.ListBean.ArrayBean.FromBeanX fromBean = arrayBean.getFrom();
                StringBuffer sb = new StringBuffer();
                sb.append(fromBean.getNickname()).append(":").append(" " + arrayBean.getText());
                // Span end is the nickname length plus two; "Ann" gives 5 over "Ann: text",
                // coloring the name, the colon and the following space.
                int length = fromBean.getNickname().length() + 2;
                SpannableString sp = new SpannableString(sb.toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
                sp.setSpan(foregroundColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(sp);
            }
            return convertView;
        }
    }

}
