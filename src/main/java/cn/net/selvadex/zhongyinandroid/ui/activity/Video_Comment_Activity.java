/*
 * Plays one video and shows its comment list, with controls to toggle a mark on the item and to
 * post a new comment. The intent supplies the video path, the item id pid and the initial mark
 * state collect; pid is sent with every request. The player is created in onStart, then attached
 * and started in onResume together with a comment reload, and finally stopped and released in
 * onDestroy. list backs comments_adapter, so each reload clears and refills that same list, and a
 * posted comment triggers another reload. Rotation switches the video area between full screen and
 * a fixed-height strip above the bottom menu.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Video_Comment_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView shoucang;
    private VideoPlayView videoPlayView;
    private LinearLayout video_container;
    private String url;
    private String pid;
    private ListView comment_list;
    /**
     * Current mark state. It is set from the collect extra and flipped only after the server
     * confirms a change with status 1.
     */
    boolean IsShoucang = false;
    /**
     * The adapter is built over this exact list instance, so updates must change it in place
     * rather than assign a new list.
     */
    List<Response_Comments_List.DataBean.ListBean> list = new ArrayList<>();
    Comments_Adapter comments_adapter = new Comments_Adapter(list);
    private String collect;
    private ImageView comment;
    private RelativeLayout menu_bottom;
    private EditText comment_editText;
    /**
     * Holds the dialog from the latest comment tap. The dialog's button listeners dismiss whatever
     * dialog this field refers to when they run.
     */
    private AlertDialog editDialog;
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from turning off while this window is shown, so the display timeout
        // does not interrupt playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_comment);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        pid = intent.getStringExtra("pid");
        collect = intent.getStringExtra("collect");
        initView();
        initdata();

        // Calling equals on the literal is null-safe, so a missing collect extra leaves the
        // unmarked state.
        if ("1".equals(collect)){
            IsShoucang = true;
            shoucang.setImageResource(R.drawable.zy02_live_shoucang);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before every onResume, so the player exists by the time onResume uses it.
        // The null check keeps the same player across stop/start cycles.
        if (videoPlayView == null) {
            videoPlayView = new VideoPlayView(this);
        }
    }

    private void initdata() {

    }

    private void initView() {
        video_container = (LinearLayout) findViewById(R.id.video_container);
        comment_list = (ListView) findViewById(R.id.comment_list);
        comment_list.setAdapter(comments_adapter);
        text = (TextView) findViewById(R.id.text);
        shoucang = (ImageView) findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);
        comment = (ImageView) findViewById(R.id.comment);
        comment.setOnClickListener(this);
        menu_bottom = (RelativeLayout) findViewById(R.id.menu_bottom);

        menu_bottom.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The parent check avoids adding the player to the container a second time when the
        // activity resumes after a pause.
        if (videoPlayView.getParent() == null) {
            video_container.addView(videoPlayView);
        }
        // Every resume starts playback of the path from the intent and reloads comments, so
        // returning to the screen also refreshes the list.
        videoPlayView.start("http://203.0.113.10/gywl/" + url);
        doRequestForComments();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives the container the whole screen and hides the bottom menu. Portrait
        // restores a strip 260 dp tall, converted to pixels by DensityUtil, and shows the menu
        // again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            video_container.setLayoutParams(layoutParams);
            menu_bottom.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = DensityUtil.dip2px(this, 260);
            video_container.setLayoutParams(layoutParams);
            menu_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean canGoBack;
        // In landscape, the back key switches to portrait and returns true, consuming the key so
        // the activity stays open. Only in portrait does back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            canGoBack = true;
        } else {
            canGoBack = super.onKeyUp(keyCode, event);
        }
        return canGoBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup when no player exists. Otherwise the player is stopped,
        // released and destroyed in that order before the field is nulled.
        if (videoPlayView != null) {
            videoPlayView.stop();
            videoPlayView.release();
            videoPlayView.onDestroy();
            videoPlayView = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.shoucang:
                // IsShoucang selects which of the two requests is sent; both carry module 1, type
                // 1, the token and pid. A reply with a status other than 1 only shows the server's
                // msg and leaves the flag and icon as they were. A network error also leaves them
                // unchanged.
                if (IsShoucang) {
                    //取消收藏

                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .addParams("module","1")
                            .addParams("type","1")
                            .addParams("pid", pid)
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    MyToast.show(MyApplication.appContext, response.msg);
                                    if (response.status != 1) {
                                        return;
                                    }
                                    IsShoucang = !IsShoucang;
                                    MyToast.show(MyApplication.appContext, "取消收藏成功");
                                    shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                                }
                            });

                } else {

                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module","1")
                            .addParams("type", "1")
                            .addParams("accesstoken",SPUserInfoUtils.getToken())
                            .addParams("pid", pid)
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    MyToast.show(MyApplication.appContext, response.msg);
                                    if (response.status != 1) {
                                        return;
                                    }
                                    shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                    IsShoucang = !IsShoucang;

                                }
                            });



                }
                break;
            case R.id.comment:

                // A new dialog view is inflated on each tap, so comment_editText always points at
                // the field of the dialog currently shown.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.dialog_edit, null);
                comment_editText = (EditText) view1.findViewById(R.id.edittext);

                Button cancle = (Button) view1.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editDialog.dismiss();
                    }
                });
                Button sure = (Button) view1.findViewById(R.id.sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // submitComment reads the text before the dialog is dismissed. Blank input
                        // sends nothing, but the dialog still closes.
                        submitComment();
                        editDialog.dismiss();
                    }
                });
                alertDialog.setView(view1);
                // show() returns the dialog before any button can be pressed, so editDialog is
                // already set when the cancel and sure listeners use it.
                editDialog = alertDialog.show();

                break;
        }
    }

    private void doRequestForComments() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=showList")
                .addParams("module", "1")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Comments_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "评论加载失败了(╥╯^╰╥)");
                    }

                    @Override
                    public void onResponse(Response_Comments_List response, int id) {
                        // Only a status of 1 changes the screen. A null or empty list hides the
                        // ListView and shows the text view in its place; otherwise the list is
                        // refilled and the adapter notified. Clearing first keeps repeated
                        // reloads, from onResume or after posting, from duplicating entries.
                        if (response.status == 1) {
                            if (response.data.list != null) {
                                list.clear();
                                list.addAll(response.data.list);
                                if (list.size() ==0){
                                    comment_list.setVisibility(View.GONE);
                                    text.setVisibility(View.VISIBLE);
                                }else {
                                    comment_list.setVisibility(View.VISIBLE);
                                    text.setVisibility(View.GONE);
                                    comments_adapter.notifyDataSetChanged();
                                }

                            }else {
                                comment_list.setVisibility(View.GONE);
                                text.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });

    }

    private void submitComment() {

        String comment = comment_editText.getText().toString();
        // trim() is used only for the emptiness test; the untrimmed text is what gets sent.
        // Example: " hi " is sent as is, while "   " sends nothing.
        if (!comment.trim().isEmpty()) {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=comment&a=add")
                    .addParams("module", "1")
                    .addParams("pid", pid)
                    .addParams("content", comment)
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "网络错误!");
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            // The list is reloaded after any parsed reply, whatever its status, so
                            // the screen reflects the server's current comments.
                            MyToast.show(MyApplication.appContext, response.msg);
                            //刷新评论列表
                            doRequestForComments();
                        }
                    });
        }
    }

    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {

        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            // The body is consumed once as a string and mapped by Gson onto Response_Comments_List
            // before onResponse receives it.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Comments_List.class);
        }

    }


}
