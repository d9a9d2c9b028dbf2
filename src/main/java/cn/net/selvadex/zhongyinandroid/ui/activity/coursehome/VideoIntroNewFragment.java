/*
 * Builds a plain-text course summary from the CourseHomeBean passed in through setmResponse. It
 * reuses the teacher intro layout and hides its description and list.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.coursehome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CourseHomeBean;
import cn.net.selvadex.zhongyinandroid.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 课程介绍:课程共几节课、每节课的标题和时长
 */
public class VideoIntroNewFragment extends BaseFragment {

    private CourseHomeBean mResponse;

    /**
     * This must be called before onCreateView, which reads mResponse directly.
     */
    public void setmResponse(CourseHomeBean response) {
        mResponse = response;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_teacher_intro, container, false);
        inflate.findViewById(R.id.tea_desc).setVisibility(View.GONE);
        inflate.findViewById(R.id.lv_live_intro).setVisibility(View.GONE);
        List<CourseHomeBean.DataBean.LiveVideoBean> list = mResponse.getData().getLiveVideo();
        // Example: two videos titled A and B, where only B has the duration 10:00. The text is
        // 本课程共2节课, then 第1节 A, then 第2节 B  10:00, each on its own line. Lessons are numbered from
        // 1.
        StringBuilder desc = new StringBuilder("本课程共" + list.size() + "节课");
        for (int i = 0; i < list.size(); i++) {
            desc.append("\n第").append(i + 1).append("节 ").append(list.get(i).getTitle());
            // A null duration adds nothing, not even the two spaces.
            if (list.get(i).getDuration() != null) {
                desc.append("  ").append(list.get(i).getDuration());
            }
        }
        ((TextView) inflate.findViewById(R.id.class_desc)).setText(desc);
        return inflate;
    }
}
