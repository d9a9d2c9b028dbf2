/*
 * Shows a two-tab screen whose content area holds a ZhaoshengFragment, plus a share button that
 * sends a webpage link to WeChat. onCreate looks up the views, wires every click to onClick, and
 * puts the first fragment in place. The share button opens a RewritePopwindow. Its item listener
 * calls shareWebWx, which sends either to the chat scene or to the timeline scene. The message
 * thumbnail comes from the shared bitmap field, which a background thread fills each time the
 * activity resumes.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ZhaoShengActivity extends FragmentActivity implements View.OnClickListener {
    private RelativeLayout acceptjob_tag, sendjob_tag;
    private FragmentTransaction ft_part;
    private TextView tv_gift, tv_parcel;
    private ImageView iv_share, iv_back;
    /**
     * Scene used for the non-timeline share; it starts as the one-to-one chat scene and is never
     * reassigned here.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private RewritePopwindow mPopwindow;
    /**
     * Written by the download thread started in onResume and read by shareWebWx as the thumbnail
     * source; it stays null until a download returns an image.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaosheng);
        // Must run first, because the later steps dereference the view fields it assigns.
        initLayoutId();
        initData();
        initTitle();
        setOnclicklistener();
        initFragment();
    }

    /**
     * 标题栏设置
     *
     */
    private void initTitle() {
        iv_share.setVisibility(View.VISIBLE);

    }


    private void initLayoutId() {
        iv_share = (ImageView)findViewById(R.id.iv_share);
        iv_back = (ImageView)findViewById(R.id.iv_back_title);
        acceptjob_tag=(RelativeLayout)findViewById(R.id.acceptjob_tag);
        sendjob_tag=(RelativeLayout)findViewById(R.id.sendjob_tag);
        tv_gift=(TextView)findViewById(R.id.acceptjob_text);
        tv_parcel=(TextView)findViewById(R.id.sendjob_text);
    }
    private void initData() {

    }
    private void setOnclicklistener() {
        acceptjob_tag.setOnClickListener(this);
        sendjob_tag.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }
    private void initFragment() {
        // Fills fragment_content on creation, so the first tab's content shows before any tab is
        // clicked.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ZhaoshengFragment zhaoshengFragment = new ZhaoshengFragment();
        fragmentTransaction.replace(R.id.fragment_content,zhaoshengFragment);
        fragmentTransaction.commit();
    }
    @Override
    public void onClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        // Every click begins a transaction and commits it at the end; only the acceptjob_tag
        // branch adds a replace, and the other branches commit it empty.
        ft_part = fm.beginTransaction();
        if (v.getId() == R.id.acceptjob_tag) {
            ZhaoshengFragment zhaoshengFragment = new ZhaoshengFragment();
            ft_part.replace(R.id.fragment_content,zhaoshengFragment);
            // The chosen tab gets the add_renwu_bg background and black text, while the other tab
            // gets the touming colour and the button text colour.
            acceptjob_tag.setBackgroundResource(R.drawable.add_renwu_bg);
            tv_gift.setTextColor(getResources().getColor(R.color.black));
            sendjob_tag.setBackgroundResource(R.color.touming);
            tv_parcel.setTextColor(getResources().getColor(R.color.button));
        } else if (v.getId() == R.id.sendjob_tag) {
            sendjob_tag.setBackgroundResource(R.drawable.add_renwu_bg);
            tv_parcel.setTextColor(getResources().getColor(R.color.black));
            acceptjob_tag.setBackgroundResource(R.color.touming);
            tv_gift.setTextColor(getResources().getColor(R.color.button));
        } else if (v.getId() == R.id.iv_back_title) {
            finish();
        } else if (v.getId() == R.id.iv_share) {
           // The window's content root is the anchor, so the popup sits at the bottom centre of
           // the whole screen.
           View view = getWindow().getDecorView().findViewById(android.R.id.content);
            //实例化RewritePopwindow
            mPopwindow = new RewritePopwindow(ZhaoShengActivity.this, itemsOnClick);
            //显示窗口
            mPopwindow.showAtLocation(view, Gravity.BOTTOM| Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        }
        ft_part.commit();
    }
    private void requestData() {
    }
    /**
     * isPengyou true targets the timeline scene; false falls back to mTargetScene, the chat scene.
     */
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://web.school.example/portal/dist/#/brochures";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "2018年最新招生简章";
        msg.description =getResources().getString(R.string.description_wx_share);
        Bitmap thumb = (bitmap == null || bitmap.isRecycled())
                ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher) : bitmap;
        // Converts the downloaded bitmap, or the launcher icon when none is ready, to the byte
        // array the WeChat message expects as its thumbnail.
        msg.thumbData = Util.bmpToByteArray(thumb, thumb != bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (isPengyou){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }

        // Sends through the shared API object held by MyApplication, which must already be set up
        // before any share.
        MyApplication.iWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, so a count of 12345 gives
        // "webpage12345". A null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed before any share, and backgroundAlpha is called with 1f.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(ZhaoShengActivity.this,1f);
            switch (v.getId()) {
                // pengyouquan shares to the timeline and weixinghaoyou to chat; any other id only
                // closes the popup.
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;
                case R.id.weixinghaoyou:
                    shareWebWx(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The image fetch runs off the main thread because Android rejects network calls on it,
        // and it repeats on every resume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlpath = "http://203.0.113.10/portal/data/pic/201709/59ccf81857150_1_.png";
                bitmap = returnBitMap(urlpath);
            }
        }).start();
    }
    /**
     * Blocks the calling thread until the download ends. It returns null when an IOException is
     * caught or when BitmapFactory cannot decode the stream.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            // Marks the connection for reading so getInputStream can deliver the image body.
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
}
