/*
 * Builds the "my profile" tab: it inflates the layout, caches its views in a ViewHolder and shows
 * either the logged-out panel or the logged-in panel (nickname, intro, avatar), depending on the
 * stored uid. Taps reach onClick. The login button always opens the login screen. Every other tap
 * first goes through check(), which shows a login/register dialog and blocks navigation when no
 * uid is stored. onResume redraws the header from stored values. If the stored nickname is still
 * the default text, onResume also fetches the profile from the server, saves it through
 * SPMyProfileUtils and updates the name and signature. setOnTouchForAnim with scaleBig/scaleSmall
 * is an animated alternative that repeats most of the same routing once a shrink animation ends.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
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
import cn.net.selvadex.zhongyinandroid.ui.activity.Collection_Course_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.KaiboActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyAppoinment_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyFabaActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.My_Discount;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Setting_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseNewActivity;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class MyFragment_New extends HomePageBaseFragment implements View.OnClickListener {
    /**
     * Assigned once in createView and read later by onResume and by the profile callback, so
     * createView must run before either of them touches it.
     */
    private ViewHolder viewHolder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.myfragment_new, null);
        // The whole inflated tree is handed to ScreenAdapterTools before any view is looked up, so
        // the ViewHolder caches the already adapted views.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) inflate);
        viewHolder = new ViewHolder(inflate);
        showHeadImage(viewHolder);
        // Each registered view shares this fragment's onClick, which tells them apart by view id;
        // reward is looked up in ViewHolder but not registered here, so its taps never reach
        // onClick.
        viewHolder.about.setOnClickListener(this);
        viewHolder.account_info.setOnClickListener(this);
        viewHolder.appoinment.setOnClickListener(this);
        viewHolder.fabu.setOnClickListener(this);
        viewHolder.favourite.setOnClickListener(this);
        viewHolder.course.setOnClickListener(this);
        viewHolder.set.setOnClickListener(this);
        viewHolder.login.setOnClickListener(this);
        viewHolder.portrait.setOnClickListener(this);
        viewHolder.discounts.setOnClickListener(this);
        viewHolder.rl_mycourse.setOnClickListener(this);
        viewHolder.iv_kaibo.setOnClickListener(this); // 直播课堂
        return inflate;
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty uid as logged out. In that case only the
     * logout panel shows, and the name, signature and avatar are left as they were. Otherwise the
     * avatar URL is a fixed server path followed by GetHeadImgUtils.getimagPath(uid), loaded with
     * the heard_image display options.
     */
    private void showHeadImage(ViewHolder viewHolder) {
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            viewHolder.logout.setVisibility(View.VISIBLE);
            viewHolder.online.setVisibility(View.GONE);
        } else {
            viewHolder.logout.setVisibility(View.GONE);
            viewHolder.online.setVisibility(View.VISIBLE);
            viewHolder.name.setText(SPMyProfileUtils.getNickname());
            viewHolder.signature.setText(SPMyProfileUtils.getIntro());
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid()), viewHolder.portrait, ImageLoaderOptions.heard_image);
        }
    }

    @Override
    public void onClick(View v) {//没有动画效果的点击事件

        // The login view skips check(), because it is the way a logged-out user signs in.
        if (v.getId() == R.id.login) {
            startActivity(new Intent(mMainActivity, LoginActivity.class));
        } else {

            // check() returns true when no uid is stored, after it has already shown its dialog;
            // the empty branch means no screen is opened in that case.
            if (check()) {

            } else {
                // These are separate ifs rather than else-ifs, but a view has a single id, so at
                // most one branch matches and at most one activity starts per tap.
                if (v.getId() == R.id.set) {
                    startActivity(new Intent(mMainActivity, Setting_Activity.class));
                }
                if (v.getId() == R.id.favourite) {

                    startActivity(new Intent(mMainActivity, Collection_Activity.class));
                }
                if (v.getId() == R.id.appoinment) {
                    startActivity(new Intent(mMainActivity, MyAppoinment_Activity.class));

                }
                if (v.getId() == R.id.fabu) {

                    Intent intent = new Intent(mMainActivity, MyFabaActivity.class);
                    startActivity(intent);
                }
                if (v.getId() == R.id.about) {

                    startActivity(new Intent(mMainActivity, About_ZY_Activity.class));
                }
                if (v.getId() == R.id.course) {

                    startActivity(new Intent(mMainActivity, Collection_Course_Activity.class));

                }
                if (v.getId() == R.id.account_info) {

                    startActivity(new Intent(mMainActivity, AccountInfo_Activity.class));

                }
                if (v.getId() == R.id.portrait) {
                    startActivity(new Intent(mMainActivity, MyInfo_Activity.class));

                }
                if (v.getId() == R.id.discounts) {
                    startActivity(new Intent(mMainActivity, My_Discount.class));

                }
                // The route depends on the stored user type string. "1", "2", "4" and "0" open
                // MyCourseActivity; "3", "6" and "7" open MyTeacherCourseNewActivity; any other
                // value, for example "5", opens MyTeacherCourseActivity. The first match in this
                // order wins.
                if (v.getId() == R.id.rl_mycourse) {
                    //我的课程
                    if (SPUserInfoUtils.getType().equals("1")) {
                        startActivity(new Intent(mMainActivity, MyCourseActivity.class));
                    } else if (SPUserInfoUtils.getType().equals("2")) {
                        startActivity(new Intent(mMainActivity, MyCourseActivity.class));
                    }else if (SPUserInfoUtils.getType().equals("4")) {
                        startActivity(new Intent(mMainActivity, MyCourseActivity.class));
                    }else if (SPUserInfoUtils.getType().equals("0")) {
                        startActivity(new Intent(mMainActivity, MyCourseActivity.class));
                    } else if (SPUserInfoUtils.getType().equals("3") || SPUserInfoUtils.getType().equals("6") || SPUserInfoUtils.getType().equals("7")) {
                        startActivity(new Intent(mMainActivity, MyTeacherCourseNewActivity.class));
                    } else {
                        startActivity(new Intent(mMainActivity, MyTeacherCourseActivity.class));
                    }

                }

                /** 直播课堂 */
                if (v.getId() == R.id.iv_kaibo) { // 只有类型为3的用户才可以开播
                    // Only type "3" may open KaiboActivity; every other type, including "6" and
                    // "7", just sees a toast and stays on this screen.
                    if (SPUserInfoUtils.getType().equals("3")) {
                        startActivity(new Intent(mMainActivity, KaiboActivity.class));
                    } else {
                        MyToast.show(MyApplication.appContext, "您好，你无权限直播");
                    }
                }
            }
        }
    }

    /**
     * 检查用户信息,用户的昵称未填写的话,调用这个接口,将用户信息设置到SP里面
     */
    private void checkInfo() {
        // The network call runs only when the stored nickname equals the fixed "nickname not
        // filled in" text. The request posts the stored access token, and
        // Response_User_InfoCallback turns the reply into a Response_User_Info.
        String name = SPMyProfileUtils.getNickname();
        if ("未填写昵称".equals(name)) {
            //把用户信息加入到SP里面
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=users&a=gitinfo")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new Response_User_InfoCallback() {
                        // Failures are ignored, so the header keeps showing the values
                        // showHeadImage read from SharedPreferences.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Response_User_Info response, int id) {
                            // Status 1 marks success, and only the first entry of data is used.
                            // The fields are written in the order setMyProfileToSP expects, with
                            // the currently stored city passed back unchanged, so this refresh
                            // leaves the city as it was. The text views are then filled by reading
                            // the store again, not from dataBean directly.
                            if (response.status == 1) {
                                Response_User_Info.DataBean dataBean = response.data.get(0);
                                SPMyProfileUtils.setMyProfileToSP(dataBean.nickname, dataBean.sex, dataBean.year, dataBean.month,
                                        dataBean.day, dataBean.type, dataBean.intro,
                                        dataBean.telephone, dataBean.username, SPMyProfileUtils.getCity());
                                viewHolder.name.setText(SPMyProfileUtils.getNickname());
                                viewHolder.signature.setText(SPMyProfileUtils.getIntro());
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the header reflects a login or profile edit made in another
        // activity. The stored values are drawn first; checkInfo may replace the name and
        // signature later, once its asynchronous reply arrives.
        showHeadImage(viewHolder);
        //检查用户信息
        checkInfo();
    }

    /**
     * Looks up each view once per inflation. Every cast must match the view type declared in
     * myfragment_new, or the constructor throws ClassCastException.
     */
    class ViewHolder {   // "个人信息" 的 从上到下
        public View rootView;
        public ImageView login;
        public TextView favourite;
        public TextView course;
        public TextView appoinment;
        public TextView fabu;
        public TextView name;
        public RelativeLayout account_info;
        public RelativeLayout reward;
        public RelativeLayout discounts;
        public RelativeLayout about;
        public TextView signature;
        public RelativeLayout set;
        public LinearLayout logout;
        public LinearLayout online;
        public CircleImageView portrait;
        public RelativeLayout rl_mycourse;
        public ImageView iv_kaibo;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.login = (ImageView) rootView.findViewById(R.id.login);
            this.favourite = (TextView) rootView.findViewById(R.id.favourite);
            this.course = (TextView) rootView.findViewById(R.id.course);
            this.appoinment = (TextView) rootView.findViewById(R.id.appoinment);
            this.fabu = (TextView) rootView.findViewById(R.id.fabu);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.account_info = (RelativeLayout) rootView.findViewById(R.id.account_info);
            this.reward = (RelativeLayout) rootView.findViewById(R.id.reward);
            this.discounts = (RelativeLayout) rootView.findViewById(R.id.discounts);
            this.about = (RelativeLayout) rootView.findViewById(R.id.about);
            this.signature = (TextView) rootView.findViewById(R.id.signature);
            this.set = (RelativeLayout) rootView.findViewById(R.id.set);
            this.logout = (LinearLayout) rootView.findViewById(R.id.logout);
            this.online = (LinearLayout) rootView.findViewById(R.id.online);
            this.portrait = (CircleImageView) rootView.findViewById(R.id.portrait);
            this.rl_mycourse = (RelativeLayout) rootView.findViewById(R.id.rl_mycourse);
            this.iv_kaibo = (ImageView) rootView.findViewById(R.id.iv_kaibo);
        }


    }

    /**
     * Abstract so that each caller supplies onError and onResponse. parseNetworkResponse reads the
     * whole body as a string, which OkHttp allows only once per response, and maps it onto
     * Response_User_Info with Gson before the result is handed to onResponse.
     */
    public abstract class Response_User_InfoCallback extends Callback<Response_User_Info> {
        @Override
        public Response_User_Info parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            return new Gson().fromJson(json, Response_User_Info.class);
        }
    }

    /**
     * Press enlarges the view to 1.1×. Release shrinks it back and navigates when the shrink ends.
     * Cancel only shrinks it. Returning true consumes every event, so a view given this listener
     * does not also fire its OnClickListener, and each release navigates once.
     */
    private void setOnTouchForAnim(View view) {

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scaleBig(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        scaleSmall(v, true);

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        scaleSmall(v, false);

                        break;
                }
                return true;
            }
        });
    }

    /**
     * Both axes animate from 1.1 to 1 over 100 ms and start together. Only the X animator carries
     * the end listener, so navigation waits for that axis to finish. When against is false (a
     * cancelled gesture), the view only shrinks.
     */
    private void scaleSmall(final View v, boolean against) {
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "ScaleX", 1.1f, 1);

        scaleXAnimator.setDuration(100);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "ScaleY", 1.1f, 1);
        scaleYAnimator.setDuration(100);
        scaleXAnimator.start();
        scaleYAnimator.start();

        if (against)
            scaleXAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The routing mirrors onClick, including the check() gate, but has no branches
                    // for rl_mycourse or iv_kaibo, so those ids navigate nowhere on this path.
                    if (v.getId() == R.id.login) {
                        startActivity(new Intent(mMainActivity, LoginActivity.class));
                    } else {
                        if (check()) {

                        } else {
                            if (v.getId() == R.id.set) {
                                startActivity(new Intent(mMainActivity, Setting_Activity.class));
                            }
                            if (v.getId() == R.id.favourite) {

                                startActivity(new Intent(mMainActivity, Collection_Activity.class));
                            }
                            if (v.getId() == R.id.appoinment) {
                                startActivity(new Intent(mMainActivity, MyAppoinment_Activity.class));

                            }
                            if (v.getId() == R.id.fabu) {

                                Intent intent = new Intent(mMainActivity, MyFabaActivity.class);
                                startActivity(intent);
                            }
                            if (v.getId() == R.id.about) {

                                startActivity(new Intent(mMainActivity, About_ZY_Activity.class));
                            }
                            if (v.getId() == R.id.course) {

                                startActivity(new Intent(mMainActivity, Collection_Course_Activity.class));
                            }
                            if (v.getId() == R.id.account_info) {

                                startActivity(new Intent(mMainActivity, AccountInfo_Activity.class));
                            }
                            if (v.getId() == R.id.portrait) {
                                startActivity(new Intent(mMainActivity, MyInfo_Activity.class));

                            }
                            if (v.getId() == R.id.discounts) {
                                startActivity(new Intent(mMainActivity, My_Discount.class));

                            }
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
    }

    /**
     * The counterpart of scaleSmall: it scales both axes from 1 to 1.1 over 100 ms and leaves the
     * view enlarged until the release or cancel animation runs.
     */
    private void scaleBig(final View v) {
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "ScaleX", 1, 1.1f);
        scaleXAnimator.setDuration(100);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "ScaleY", 1, 1.1f);
        scaleYAnimator.setDuration(100);
        scaleXAnimator.start();
        scaleYAnimator.start();

    }

    /**
     * Returns true when no uid is stored and false otherwise. The dialog is shown without
     * blocking, so the method returns true at once, whatever the user later picks. "Go to login"
     * and "Go to register" start their activities with FLAG_ACTIVITY_CLEAR_TASK; "Cancel" has a
     * null listener and only dismisses the dialog.
     */
    private boolean check() {
        boolean needLogin;
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), RegisterActitity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

            needLogin = true;

        } else {
            needLogin = false;
        }
        return needLogin;
    }


}
