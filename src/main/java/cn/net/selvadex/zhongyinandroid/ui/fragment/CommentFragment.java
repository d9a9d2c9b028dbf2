/*
 * Shows the comment thread for the id passed in through newMyFragment, and lets the user post,
 * reply to, like and delete comments. onViewCreated finds the views, reads the id, loads the
 * avatar, wires the click and list listeners, then calls requestData, which replaces mDataBeen
 * with the server's themes. Replies and deletions arrive as PingLunEvent on the EventBus, which
 * the fragment registers for in onCreateView and leaves in onDestroy. Each event is routed to
 * requestPinglunData or requestDelete, and both reload the list on success. Row clicks come back
 * through OneAdapter: owned rows offer deletion, the like icon toggles and sends a like, and the
 * reply text opens a CommentDialog.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.OneAdapter;
import cn.net.selvadex.zhongyinandroid.bean.ArrayBean;
import cn.net.selvadex.zhongyinandroid.bean.ConnentBean;
import cn.net.selvadex.zhongyinandroid.bean.PingLunBean;
import cn.net.selvadex.zhongyinandroid.bean.ThemeBean;
import cn.net.selvadex.zhongyinandroid.event.PingLunEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.PingLunActivity;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentDialog;
import cn.net.selvadex.zhongyinandroid.ui.widget.recycleview.LinearLayoutManagerPlus;

import com.bumptech.glide.Glide;
import com.common.design.MaterialDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends Fragment implements View.OnClickListener,XRecyclerView.LoadingListener,OneAdapter.MyClickListener {

    private View mRootView;
    /**
     * Argument key: newMyFragment stores the id under it and getData reads it back into mCid,
     * which is later sent as c_id and as mediabase_id.
     */
    private static final String TAG_NAME = "c_id";
    private TextView tv_pinglun_comment;
    private CircleImageView iv_circleview;
    private String mCid;
    /**
     * onRefresh sets this to 1 and onLoadMore raises it. requestData sends no page, so PAGE only
     * decides whether a reply ends the refresh spinner (1) or the load-more footer (any other
     * value).
     */
    private int PAGE =1;
    private OneAdapter oneAdapter;
    /**
     * This is the list handed to OneAdapter. It is cleared and refilled in place, never
     * reassigned, and adapter positions and view tags index into it.
     */
    private List<ThemeBean> mDataBeen =new ArrayList<>();
    private List<ThemeBean> mThemeBean;
    private ConnentBean commentBean;
    private XRecyclerView mRecyclerView;
    private List<ArrayBean> mArrayBeen=new ArrayList<>();
    /**
     * Starts empty. Each PingLunEvent overwrites it before requestPinglunData sends it as to_id.
     */
    private String mTo_id ="";
    /**
     * Set to 1 when a like is undone and to 0 when one is sent; nothing in this class reads it.
     */
    private int flag=1;
    CommentDialog dialog;

    /**
     * The id travels in the arguments bundle rather than a constructor, and getData reads it back
     * after creation.
     */
    public static CommentFragment newMyFragment(String tag_name) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_NAME, tag_name);
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice. onCreateView can run more than
        // once for one instance, while onDestroy unregisters only once, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRootView = inflater.inflate(R.layout.fragment_comment, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Views must be found before they are used, mCid must be read before
        // requestData sends it, and the adapter must exist before a response calls
        // notifyDataSetChanged.
        initLayoutId();
        getData();
        initView();
        setListener();
        initListView();
        requestData();

    }

    private void initLayoutId() {
        mRecyclerView= (XRecyclerView) mRootView.findViewById(R.id.xrlv_comment);
        tv_pinglun_comment= (TextView) mRootView.findViewById(R.id.tv_pinglun_comment);
        iv_circleview= (CircleImageView) mRootView.findViewById(R.id.iv_circleview);
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCid = bundle.getString(TAG_NAME);

        }
    }

    private void initView() {
        // The avatar URL is the avatar folder plus the path GetHeadImgUtils derives from the
        // stored uid.
        Glide.with(getActivity()).load("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid())).into(iv_circleview);
    }

    private void setListener() {
        tv_pinglun_comment.setOnClickListener(this);

    }

    private void initListView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManagerPlus(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        oneAdapter = new OneAdapter(mDataBeen,getActivity(),this);
        mRecyclerView.setAdapter(oneAdapter);
        setAdapter();
    }

    private void setAdapter() {
        oneAdapter.setOnItemClickListener(new OneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only rows whose from_id equals the signed-in uid offer deletion; tapping anyone
                // else's row does nothing. The id is read from mDataBeen when the user confirms,
                // not when the dialog opens.
                if(SPUserInfoUtils.getUid().equals(mDataBeen.get(position).getFrom_id())) {

                    new MaterialDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("是否要删除此条消息")
                            .setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                                @Override
                                public boolean onClick(DialogInterface dialog, int which) {
                                    requestDelete(mDataBeen.get(position).getId());
                                    return false;
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pinglun_comment:
                // Opens the comment editor with the signed-in uid as from_id and this fragment's
                // cid.
                Intent intent = new Intent(getActivity(), PingLunActivity.class);
                intent.putExtra("from_id", SPUserInfoUtils.getUid());
                intent.putExtra("cid",mCid);
                startActivity(intent);
                break;

        }

    }

    private void requestData() {
        // Fetches every theme for mCid in one request. No page parameter is sent, so each
        // successful reply holds the whole thread.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=theme&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("c_id", mCid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (PAGE==1){
                            mRecyclerView.refreshComplete();
                        }else {
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        commentBean = new Gson().fromJson(response.toString(), ConnentBean.class);
                        // Status 1 means the reply carries themes. Any other status is handled in
                        // the else branch below.
                        if (commentBean.getStatus()==1){
                            commentBean.getData().getPage();
                            mThemeBean = commentBean.getData().getTheme();
                            // Clearing before addAll makes each reply replace the rows rather than
                            // append to them. A refresh or a load-more gives the same final list.
                            if (null!=mDataBeen){
                                mDataBeen.clear();
                            }
                            mDataBeen.addAll(mThemeBean);
                            oneAdapter.notifyDataSetChanged();

                            if (PAGE==1){
                                mRecyclerView.refreshComplete();
                            }else {
                                mRecyclerView.loadMoreComplete();
                            }


                        }else {
                            if (PAGE==1){
                                mRecyclerView.refreshComplete();
                            }
                            // Any non-1 status turns load-more off. Only initListView turns it on
                            // again.
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                });



    }




    @Override
    public void onRefresh() {
        PAGE=1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raises PAGE, so the reply ends the load-more footer instead of the refresh spinner.
        PAGE++;
        requestData();

    }

    @Override
    public void clickListener(View v) {
        switch (v.getId()){
            case R.id.iv_zan_content:
                // findViewById on v with v's own id returns v itself, so this is the clicked icon.
                ImageView iv_zan_content = (ImageView) v.findViewById(R.id.iv_zan_content);
                // An activated icon maps to 0: it is cleared locally and no request is sent. An
                // inactive icon maps to 1: it is activated and a like is posted for that row.
                switch (iv_zan_content.isActivated() ? 0 : 1){
                    case 0:
                        iv_zan_content.setActivated(false);
                        flag=1;
                        break;
                    case 1:
                        iv_zan_content.setActivated(true);
                        flag=0;
                        // The tag must hold an Integer row position; any other tag fails the cast,
                        // and a missing one fails on unboxing.
                        int  tag= (int) v.getTag();
                        requestZan(mDataBeen.get(tag).getId());
                        break;

                }
                break;
            case R.id.iv_zan_press_content:
                break;
            case R.id.tv_pinglun:
                int tag= (int) v.getTag();
                // The dialog gets the row's text, its position as a string, its id and an empty
                // string.
                dialog = new CommentDialog(getActivity(),mDataBeen.get(tag).getText()
                        ,String.valueOf(tag),mDataBeen.get(tag).getId(),"");
                dialog.show();
                break;
        }

    }

    private void requestZan(String id) {
        // Posts a like for the given id with pid. Both callbacks ignore the outcome, so the icon
        // state set before the call stays even if the request fails.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("module","9")
                .addParams("type","2")
                .addParams("pid",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });

    }
    /**
     * Delivered on the main thread, so the requests and UI updates it starts begin there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PingLunEvent event) {
        String text = event.getText();
        event.getPosition();
        String id = event.getId();
        String to_id = event.getTo_id();
        // Stored before branching so that requestPinglunData, which reads the field, uses this
        // event's target.
        mTo_id = to_id;
        // getDelete() must not be null. The value "delete" routes to requestDelete and skips
        // posting any text.
        if(event.getDelete().equals("delete")){
            requestDelete(id);
            return;
        }
        requestPinglunData(text,id);

    }

    private void requestPinglunData(String text, final String id) {
        // Posts the reply text with the signed-in uid as from_id, mTo_id as to_id, mCid as
        // mediabase_id and the event id as t_id.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=theme&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("from_id", SPUserInfoUtils.getUid())
                .addParams("to_id",mTo_id)
                .addParams("text",text)
                .addParams("mediabase_id",mCid)
                .addParams("type","1")
                .addParams("t_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        PingLunBean pingLunBean = new Gson().fromJson(response.toString(), PingLunBean.class);
                        if (pingLunBean.getStatus()==1){
                            // Raised before the reload; nothing in this class reads it.
                            AppGlobal.isHuifuChange = true;
                            requestData();
                        }
                    }
                });

    }

    private void requestDelete(String id) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=theme&a=delete")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any reply, whatever its content, raises the flag and reloads the thread.
                        // Errors do nothing, so the rows stay as they were.
                        AppGlobal.isHuifuChange = true;
                        requestData();
                    }
                });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no event is sent to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

    }

}
