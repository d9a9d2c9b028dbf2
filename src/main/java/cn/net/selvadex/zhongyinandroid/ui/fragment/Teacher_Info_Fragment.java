/*
 * Teacher profile screen. getSuccessView inflates the layout, and initView fills the avatar from
 * the stored uid and the name from the stored profile, then registers this fragment as the click
 * listener for two text buttons. doRequest has nothing to fetch and only marks the loading page
 * successful on the UI thread. onClick either opens the password change screen or logs out: it
 * clears stored user info, starts login in a fresh task and finishes the host activity.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.teacher.Tea_ChangePassword_Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class Teacher_Info_Fragment extends BaseFragment_Teacher implements View.OnClickListener {
    // 教师信息页面

    private View view;

    @Override
    public View getSuccessView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.tea_fragment_info, null);
        initView(view);
        return view;
    }
    @Override
    public void doRequest() {
            // The loading page is switched through UIThreadUtil so the view change happens on the
            // UI thread.
            UIThreadUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    loadingPage.loadSuccess();
                }
            });
    }
    public View rootView;
    public CircleImageView tea_head_img;
    public TextView tea_name;
    public TextView modification;
    public TextView exit;

    public void initView(View rootView) {
        // The avatar URL is a fixed base path plus the path GetHeadImgUtils derives from the
        // stored uid; ImageLoader loads it asynchronously with the heard_image options.
        tea_head_img = (CircleImageView) rootView.findViewById(R.id.tea_head_img);
        // 加载图片
        ImageLoader.getInstance().
                displayImage("http://203.0.113.1/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid()), tea_head_img,
                        ImageLoaderOptions.heard_image);

        tea_name = (TextView) rootView.findViewById(R.id.tea_name);
        tea_name.setText(SPMyProfileUtils.getUsername());

        modification = (TextView) rootView.findViewById(R.id.modification);
        exit = (TextView) rootView.findViewById(R.id.exit);

        modification.setOnClickListener(this);
        exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modification:
                startActivity(new Intent(teacher_activity, Tea_ChangePassword_Activity.class));
                break;
            case R.id.exit:
                SPUserInfoUtils.clearUserInfo();
                Intent intent = new Intent(teacher_activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the login
                // screen cannot return to teacher screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                teacher_activity.finish();
                break;
            default:
                break;
        }
    }
}
