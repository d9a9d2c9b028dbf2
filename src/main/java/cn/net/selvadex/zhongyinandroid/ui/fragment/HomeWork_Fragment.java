/*
 * Shows the homework tasks of one course in a grid and lets the user open a task's details or
 * start publishing new homework. The course data must be handed in through setmResponse before the
 * view is created, because onCreateView reads it at once to fill the task list and to supply the
 * course id for the publish button. The adapter is built around that same list, so clearing and
 * refilling the list in place is what the grid shows. Item taps depend on a stored user id:
 * without one a login or register dialog appears, otherwise the task's fields go as extras to the
 * details screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.net.selvadex.zhongyinandroid.adapter.HomeWork_GridAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.bean.Response_HomeWork;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Homework_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Submit_Homework_Activity_02;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

import okhttp3.Response;

public class HomeWork_Fragment extends BaseFragment {

    /**
     * Course detail whose data.course.id and data.task drive this fragment; it must be set before
     * onCreateView, which dereferences it directly.
     */
    Response_Course_Detail mResponse;

    public void setmResponse(Response_Course_Detail mResponse) {
        this.mResponse = mResponse;
    }

    public abstract class Response_HomeWorkCallback extends Callback<Response_HomeWork> {

        @Override
        public Response_HomeWork parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_HomeWork.class);
        }
    }

    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }

    /**
     * Backing list shared with the adapter below; it is only changed in place, so the adapter
     * keeps seeing this same instance.
     */
    List<Response_Course_Detail.DataBean.TaskBean> list = new ArrayList<>();
    private GridView refreshableView;
    /**
     * The adapter is created at field initialisation with the list reference, before any data
     * exists.
     */
    private HomeWork_GridAdapter homeWork_gridAdapter = new HomeWork_GridAdapter(list);
    private PullToRefreshGridView yuepu_grid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.homework_fragment, null);
        yuepu_grid = (PullToRefreshGridView) inflate.findViewById(R.id.yuepu_grid);
        //发布作业
        fabu = (ImageButton) inflate.findViewById(R.id.fabu);
        final TextView text_null = (TextView) inflate.findViewById(R.id.text_null);

        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdateActivity.class);
                intent.putExtra("title", "课堂作业");
                // The course id is read when the button is tapped, so it reflects whatever
                // mResponse holds at that moment.
                intent.putExtra("cid", mResponse.data.course.id);
                startActivity(intent);
            }
        });
        // Only a null task list shows the empty-state text; an empty but non-null list hides the
        // text and leaves the grid empty.
        if (mResponse.data.task == null) {
            text_null.setVisibility(View.VISIBLE);
        } else {
            text_null.setVisibility(View.GONE);

            // The list is a field that outlives the view, so clearing first keeps tasks from being
            // added twice if the view is created again.
            list.clear();
            list.addAll(mResponse.data.task);
            homeWork_gridAdapter.notifyDataSetChanged();
            // The grid gets its adapter and click handling only in this branch; with a null task
            // list it stays unconfigured.
            setGridview();
        }
        return inflate;
    }

    ImageButton fabu;

    private void shortvideo() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())                      // 进行压缩
                .setMediaBitrateConfig(new AutoVBRMode())               // 设置码率配置
                .smallVideoWidth(480)                                   // 设置拍摄视频宽度
                .smallVideoHeight(360) // 设置拍摄视频高度
                .recordTimeMax(15 * 1000)
                .maxFrameRate(30)
                .captureThumbnailsTime(1)
                .recordTimeMin(5 * 1000)
                .build();
        getActivity().getSharedPreferences("cid", Context.MODE_PRIVATE).edit().putString("id", mResponse.data.course.id).commit();
        MediaRecorderActivity.goSmallVideoRecorder(getActivity(),
                Submit_Homework_Activity_02.class.getName(), config);
    }


    private void setGridview() {
        // Pull gestures are switched off, so the grid behaves as a plain, non-refreshing grid.
        yuepu_grid.setMode(PullToRefreshBase.Mode.DISABLED);
        yuepu_grid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                isPullToRefresh();
            }
        });
        // 得到refreshableView

        refreshableView = yuepu_grid.getRefreshableView();
        // Attaching the adapter here connects the grid to the shared list filled in onCreateView.
        refreshableView.setAdapter(homeWork_gridAdapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty stored user id counts as logged out, since TextUtils.isEmpty
                // treats both the same.
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    // Three choices: login and register each open their screen with an action
                    // string, and cancel passes no listener, so it only closes the dialog.
                    new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle).setTitle("提示").setMessage("你还没有登录!").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    // The clicked position indexes list directly because the adapter was built on
                    // that same list.
                    Response_Course_Detail.DataBean.TaskBean taskBean = list.get(position);
                    Intent intent = new Intent(getActivity(), Homework_Details_Activity.class);
                    // An empty comment is overwritten on the bean itself, so the placeholder stays
                    // in list and is sent on this tap and on every later one.
                    if (taskBean.comment.length() == 0) {
                        taskBean.comment = "老师还未点评!";
                    }
                    intent.putExtra("name", taskBean.name);
                    // The task's own id goes out under the key cid, whereas the publish button
                    // uses cid for the course id.
                    intent.putExtra("cid", taskBean.id);
                    intent.putExtra("comment", taskBean.comment);
                    intent.putExtra("attachment", taskBean.attachment);
                    intent.putExtra("title", taskBean.title);
                    intent.putExtra("uid", taskBean.uid);
                    intent.putExtra("time", taskBean.time);
                    // The task's playback field is passed to the details screen under the key
                    // video.
                    intent.putExtra("video", taskBean.playback);
                    startActivity(intent);
                }
            }
        });

    }

    public void isPullToRefresh() {
        if (yuepu_grid.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {

        }
    }


}
