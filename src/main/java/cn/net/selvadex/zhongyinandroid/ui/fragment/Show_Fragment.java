/*
 * A pull-to-refresh grid of posts loaded page by page from the server, plus a button that checks
 * login and then opens a short-video recorder. The base class drives the lifecycle: createView
 * builds the grid and adapter, and doRequest fetches the page in pageNum, appends the results to
 * list and advances pageNum. Pulling from the top clears list and sets pageNum back to 1 before
 * requesting, while pulling from the bottom just requests the next page. onResume does the same
 * full reload when a stored flag is set, and then clears that flag. Item taps and the record
 * button both go through the login prompt first.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Show_GridAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Submit_Homework_Activity_02;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

import okhttp3.Call;
import okhttp3.Response;

public class Show_Fragment extends HomeFragment_Loading{
    private PullToRefreshGridView yuepu_grid;
    /**
     * Must be declared before show_gridAdapter, because field initialisers run in order and the
     * adapter receives this instance. Every later change is made to this list in place so the
     * adapter sees it.
     */
    List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list=new ArrayList<>();

    private GridView refreshableView;
    private Show_GridAdapter show_gridAdapter = new Show_GridAdapter(list);
    /**
     * Next page to request. It is 0 until a pull from the top or the onResume flag sets it to 1,
     * and doRequest raises it only after a successful page.
     */
    private int pageNum;
    private TextView textView;
    ImageButton fabu;
    private String mCateid;

    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so any layout params from the root in the XML are not applied.
        View inflate = inflater.inflate(R.layout.homework_fragment, null);

        yuepu_grid = (PullToRefreshGridView) inflate.findViewById(R.id.yuepu_grid);
        fabu = (ImageButton) inflate.findViewById(R.id.fabu);
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shortvideo();
            }
        });

        // The grid has to be set up before textView is looked up. Nothing reads textView until a
        // response arrives.
        setGridview();
        textView = (TextView) inflate.findViewById(R.id.text_null);
        return inflate;

    }

    /**
     * Sends the page in pageNum along with mCateid and the token, and parses the reply with the
     * inner callback class. On success the page is appended and pageNum goes up by one. When the
     * status is not 1, pageNum is left as it is, so the next pull from the bottom asks for the
     * same page again.
     */
    @Override
    public void doRequest() {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "6")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Sets the inherited loading page to its error state and ends the pull
                        // indicator, so the grid can be pulled again.
                        loadingPage.loadError();
                        yuepu_grid.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        if (response.status == 1) {
                            textView.setVisibility(View.GONE);
                            list.addAll(response.data.list);
                            pageNum++;
                        }
                        // Marked as successful even when the status is not 1. In that case the
                        // grid keeps its current rows and the empty-state text keeps its current
                        // visibility.
                        loadingPage.loadSuccess();
                        show_gridAdapter.notifyDataSetChanged();
                        yuepu_grid.onRefreshComplete();

                    }
                });
    }

    /**
     * Lets the HTTP library hand onResponse a parsed object instead of a raw string. The body is
     * read exactly once here and then mapped with Gson.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {

            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);

        }
    }

    private void shortvideo() {
        // If the user is not logged in, the prompt is shown and recording does not start.
        boolean isNeedLogin = isNeedLogin();
        if (isNeedLogin) {
            return;
        }
        // A 480x360 recording, kept between 5000 ms and 15000 ms long, at up to 30 fps, compressed
        // with automatic variable bitrate.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode())
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(15 * 1000)
                .maxFrameRate(30)
                .captureThumbnailsTime(1)
                .recordTimeMin(5 * 1000)
                .build();
        // Stores "show" under key "id" in the "cid" preferences. commit writes it synchronously,
        // so the value is in place before the recorder starts.
        getActivity().getSharedPreferences("cid", Context.MODE_PRIVATE).edit().putString("id", "show").commit();
        // The class name passed in is the activity the recorder opens once recording is done.
        MediaRecorderActivity.goSmallVideoRecorder(mMainActivity, Submit_Homework_Activity_02.class.getName(), config);
    }

    /**
     * Queries external-storage videos sorted by title and reads a set of columns from every row,
     * one row at a time. A missing column makes getColumnIndexOrThrow throw, the exception is
     * printed, and the finally block still closes the cursor.
     */
    public void getLoadMedia() {
        Cursor cur = MyApplication.appContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                "title");
        try {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                int id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String album = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                String artist = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                String displayName = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String mimeType = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                String path = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // DURATION is read as an int and then widened to long.
                long duration = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                String resolution = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                cur.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cur.close();
        }
    }

    private void setGridview() {
        // BOTH allows pulls from the top and the bottom. isPullToRefresh uses getCurrentMode to
        // tell a refresh from a load-more.
        yuepu_grid.setMode(PullToRefreshBase.Mode.BOTH);
        yuepu_grid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                isPullToRefresh();
            }
        });
        refreshableView = yuepu_grid.getRefreshableView();
        // A transparent selector removes the highlight drawn on a pressed cell.
        refreshableView.setSelector(android.R.color.transparent);
        refreshableView.setAdapter(show_gridAdapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isNeedLogin = isNeedLogin();
                if (!isNeedLogin) {
                    Intent intent = new Intent(mMainActivity, Discuss_Details_Activity.class);
                    // position indexes list directly, so list and the adapter must hold the same
                    // rows in the same order.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = list.get(position);
                    intent.putExtra("details", databean.details);
                    intent.putExtra("title", databean.title);
                    intent.putExtra("time", databean.time);
                    intent.putExtra("uid", databean.uid);
                    intent.putExtra("name", databean.subtitle);
                    intent.putExtra("id", databean.id);
                    intent.putExtra("collect", databean.collect);
                    intent.putExtra("roar", databean.roar);
                    // Sends a fixed "no" under "base64" alongside the post's fields.
                    intent.putExtra("base64", "no");
                    startActivity(intent);
                }
            }
        });
    }

    private boolean isNeedLogin() {
        // Login is decided only by whether a stored uid exists. When it is empty, a dialog offers
        // login, register or cancel, and true is returned so the caller stops.
        boolean isNoLogin = TextUtils.isEmpty(SPUserInfoUtils.getUid());
        if (isNoLogin) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mMainActivity, LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(mMainActivity, RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        } else {
            return false;
        }
    }

    public void isPullToRefresh() {


        // A pull from the top clears the rows and restarts at page 1. A pull from the bottom
        // leaves list alone and asks for the page already held in pageNum.
        if (yuepu_grid.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            show_gridAdapter.notifyDataSetChanged();
            pageNum = 1;
        }
        doRequest();

    }


    @Override
    public void onResume() {
        super.onResume();
        // A true "isRef" flag triggers a full reload from page 1. Clearing the flag afterwards
        // means one setting of the flag causes only one reload.
        SharedPreferences isRef = MyApplication.appContext.getSharedPreferences("IsRef", Context.MODE_PRIVATE);
        boolean aBoolean = isRef.getBoolean("isRef", false);
        if(aBoolean){
            pageNum = 1;
            list.clear();
            doRequest();
            MyApplication.appContext.getSharedPreferences("IsRef", Context.MODE_PRIVATE).edit().putBoolean("isRef", false).commit();
        }

    }
}
