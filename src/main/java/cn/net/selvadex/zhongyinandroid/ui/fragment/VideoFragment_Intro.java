/*
 * Shows a course's teacher intro, course intro and list of live sessions from a
 * Response_Course_Detail set beforehand through setmResponse. onCreateView reads that response to
 * fill both text views and to keep the teacher uid, course id and zb_live list. onViewCreated then
 * attaches a LiveIntroAdapter when the list is non-null. With no response, only the layout shows,
 * with the list hidden.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.LiveIntroAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;

import java.util.List;

public class VideoFragment_Intro extends BaseFragment{
    public TextView tea_desc;
    public TextView class_desc;
    private MyListView mLv_live_intro;
    Response_Course_Detail mResponse;
    /**
     * Only stored; it is read in onCreateView, so it must be set before the view is created, and a
     * later call does not update a view that already exists.
     */
    public void setmResponse(Response_Course_Detail response) {
        mResponse = response;
    }
    private List<Response_Course_Detail.DataBean.ZbBean> mList;
    private String mUid;
    private String mClassId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_teacher_intro, null);
        tea_desc = (TextView)inflate.findViewById(R.id.tea_desc);
        class_desc = (TextView)inflate.findViewById(R.id.class_desc);
        mLv_live_intro = (MyListView) inflate.findViewById(R.id.lv_live_intro);
        // Skips all binding; mList stays null, so onViewCreated attaches no adapter.
        if (mResponse == null) {
            mLv_live_intro.setVisibility(View.GONE);
            return inflate;
        }
        Response_Course_Detail.DataBean.CourseBean course = mResponse.data.course;
        Response_Course_Detail.DataBean.TeacherBean teacher = mResponse.data.teacher;
        // The teacher is optional: without one, tea_desc stays empty and mUid stays null when
        // passed to the adapter.
        if (teacher!=null){
            mUid = teacher.uid;
            tea_desc.setText(teacher.intro);
        }
        mClassId = course.id;
        mList = mResponse.data.zb_live;
        class_desc.setText(course.intro);
        // Only a null list hides the view; an empty non-null list keeps it visible and still gets
        // an adapter.
        if (mList ==null){
            mLv_live_intro.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //如果列表有数据，则设置列表的数据
        if (mList!=null){
            setListView();
        }
    }

    /**
     * Hands the host activity, the session list, the teacher uid and the course id to
     * LiveIntroAdapter.
     */
    private void setListView() {
        LiveIntroAdapter liveIntroAdapter = new LiveIntroAdapter(getActivity(), mList, mUid,mClassId);
        mLv_live_intro.setAdapter(liveIntroAdapter);
    }
}
