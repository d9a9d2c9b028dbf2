/*
 * Builds the "my" tab: a header with avatar, nickname and intro read from stored profile data, and
 * a set of rows that each open a related activity. createView inflates the layout, wraps it in a
 * ViewHolder, wires every row to onClick, fills the header and starts fetching the message list.
 * The field s holds the avatar path, shared by the header image and the avatar viewer. The field
 * data holds the fetched messages, which the messages row needs before it can open its screen.
 * onResume fills the header again each time the tab returns.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Message;
import cn.net.selvadex.zhongyinandroid.bean.Response_User_Info;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.About_ZY_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.AccountInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Collection_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ImageActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Join_VIP_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyAppoinment_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyStateActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.My_Message_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.My_YuePu_List_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Reward_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Setting_Activity;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyFragment extends HomePageBaseFragment implements View.OnClickListener {
    /**
     * Both are set in createView; getHeardImg, initListener and onResume use viewHolder and so
     * rely on createView having run first.
     */
    public View view;
    public ViewHolder viewHolder;
    /**
     * Avatar file path built from the stored uid; empty until getHeardImg runs, then reused by the
     * avatar click so the viewer shows the same image.
     */
    public String s = "";
    /**
     * Stays null until a message request answers with status 1; the messages row checks it before
     * opening.
     */
    private Response_Message.DataBean data = null;

    /**
     * Looks up every view once from the inflated root, so the rest of the fragment reads fields
     * instead of calling findViewById.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView my_touxiang;
        public TextView my_username;   //昵称
        public TextView my_intro;    //简介
        public LinearLayout my_fabu_jiaoliu;    //发表交流
        public LinearLayout my_shoucang;   //我的收藏
        public LinearLayout my_xiaoxi; //我的消息
        public LinearLayout my_yupu; //我的乐谱

        public ScrollView scroll_view;
        public LinearLayout information;  //个人信息
        public LinearLayout appointment;  //我的预约

        public RelativeLayout set;
        public RelativeLayout account_info;
        public RelativeLayout about;   //关于
        public RelativeLayout reward;
        public RelativeLayout join_vip;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.my_touxiang = (ImageView) rootView.findViewById(R.id.my_touxiang);
            this.my_username = (TextView) rootView.findViewById(R.id.my_username);
            this.my_intro = (TextView) rootView.findViewById(R.id.my_intro);
            this.my_fabu_jiaoliu = (LinearLayout) rootView.findViewById(R.id.my_fabu_jiaoliu);
            this.my_shoucang = (LinearLayout) rootView.findViewById(R.id.my_shoucang);
            this.my_xiaoxi = (LinearLayout) rootView.findViewById(R.id.my_xiaoxi);
            this.my_yupu = (LinearLayout) rootView.findViewById(R.id.my_yupu);
            this.scroll_view = (ScrollView) rootView.findViewById(R.id.scroll_view);
            this.information = (LinearLayout) rootView.findViewById(R.id.information);
            this.appointment = (LinearLayout) rootView.findViewById(R.id.appointment);
            this.set = (RelativeLayout) rootView.findViewById(R.id.set);
            this.account_info = (RelativeLayout) rootView.findViewById(R.id.account_info);
            this.about = (RelativeLayout) rootView.findViewById(R.id.about);
            this.reward = (RelativeLayout) rootView.findViewById(R.id.reward);
            this.join_vip = (RelativeLayout) rootView.findViewById(R.id.join_vip);
        }
    }

    //获取用户个人数据
    public void getHeardImg() {
        // The header text comes from locally stored profile values, not from a network call.
        viewHolder.my_intro.setText(SPMyProfileUtils.getIntro());
        viewHolder.my_username.setText(SPMyProfileUtils.getNickname());
        s = GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid());
        // The image address is a fixed avatar folder followed by the path in s.
        ImageLoader.getInstance().displayImage("http://203.0.113.1/gywl/data/avatar/" + s, viewHolder.my_touxiang, ImageLoaderOptions.heard_image);
    }

    /**
     * All rows share this fragment as listener; onClick tells them apart by view id.
     */
    protected void initListener() {
        viewHolder.my_fabu_jiaoliu.setOnClickListener(this);
        viewHolder.information.setOnClickListener(this);//个人信息
        viewHolder.my_shoucang.setOnClickListener(this);
        viewHolder.my_touxiang.setOnClickListener(this);
        viewHolder.my_username.setOnClickListener(this);
        viewHolder.my_xiaoxi.setOnClickListener(this);
        viewHolder.set.setOnClickListener(this);
        viewHolder.about.setOnClickListener(this);
        viewHolder.reward.setOnClickListener(this);
        viewHolder.my_yupu.setOnClickListener(this);
        viewHolder.join_vip.setOnClickListener(this);
        viewHolder.account_info.setOnClickListener(this);
        viewHolder.appointment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens one activity from the main activity's context; only the messages and
        // avatar cases add extras.
        switch (v.getId()) {
            case R.id.about:
                startActivity(new Intent(mMainActivity, About_ZY_Activity.class));  //关于中音
                break;
            case R.id.my_touxiang:
                Intent intent = new Intent(mMainActivity, ImageActivity.class);
                // Passes the same address the header image was loaded from.
                intent.putExtra("url", "http://203.0.113.1/gywl/data/avatar/" + s);
                startActivity(intent);
                break;
            case R.id.information:  //个人信息
                startActivity(new Intent(mMainActivity, MyInfo_Activity.class));
                break;
            case R.id.my_shoucang:
                startActivity(new Intent(mMainActivity, Collection_Activity.class));
                break;
            case R.id.my_yupu:
                startActivity(new Intent(mMainActivity, My_YuePu_List_Activity.class));

                break;
            case R.id.appointment:
                startActivity(new Intent(mMainActivity, MyAppoinment_Activity.class));
                break;
            case R.id.my_fabu_jiaoliu:
                Intent intent2 = new Intent(mMainActivity, MyStateActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_xiaoxi:
                // Messages not loaded yet: the user sees a notice, a new fetch starts, and nothing
                // opens; a later tap succeeds once data is set.
                if (data == null) {
                    MyToast.show(MyApplication.appContext, "正在获取数据...");
                    initdata();
                    return;
                }
                Intent intent1 = new Intent(mMainActivity, My_Message_Activity.class);
                Bundle bundle = new Bundle();
                // The message data travels to the next screen as a Parcelable extra named "data".
                bundle.putParcelable("data", data);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.join_vip:
                startActivity(new Intent(mMainActivity, Join_VIP_Activity.class));
                break;
            case R.id.account_info:
                startActivity(new Intent(mMainActivity, AccountInfo_Activity.class));
                break;
            case R.id.reward:
                startActivity(new Intent(mMainActivity, Reward_Activity.class));
                break;
            case R.id.set: //设置
                startActivity(new Intent(mMainActivity, Setting_Activity.class));
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the main activity's content radio group visible whenever this tab's view is
        // created.
        mMainActivity.rg_content_fragment.setVisibility(View.VISIBLE);
        view = inflater.inflate(R.layout.fragment_my, null);
        viewHolder = new ViewHolder(view);
        initListener();
        // Runs after the ViewHolder exists, because it writes into its views.
        getHeardImg();
        initdata();
        return view;
    }

    //获取消息列表
    private void initdata() {
        // Posts only the stored token; Response_MessageCallback turns the reply body into a
        // Response_Message before onResponse sees it.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=message&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_MessageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Response_Message response, int id) {
                        switch (response.status) {
                            case 1:
                                // Any other status leaves data unchanged, whether null or from an
                                // earlier success.
                                data = response.data;
                                break;
                            default:
                                break;

                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored profile so values saved while another screen was on top show up
        // here.
        getHeardImg();
    }

    /**
     * Reads the whole body as a string, which consumes it, then lets Gson map the JSON to
     * Response_Message for onResponse.
     */
    public abstract class Response_MessageCallback extends Callback<Response_Message> {
        @Override
        public Response_Message parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Message.class);
        }
    }

    //获取个人信息
    public abstract class Response_User_InfoCallback extends Callback<Response_User_Info> {
        @Override
        public Response_User_Info parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_User_Info.class);
        }
    }
}
