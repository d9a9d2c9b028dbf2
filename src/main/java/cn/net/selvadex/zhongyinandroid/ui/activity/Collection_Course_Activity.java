/*
 * Reuses the tabbed collection screen with its own title and two tabs, purchased and saved
 * courses. Overriding addPages means the base class's five pages are not added.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import cn.net.selvadex.zhongyinandroid.ui.fragment.Collection_CourseFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.Paid_CourseFragment;

/**
 * 我的课程:已购买的课程和收藏的课程
 */
public class Collection_Course_Activity extends Collection_Activity {

    @Override
    protected String getTitleText() {
        return "我的课程";
    }

    @Override
    protected void addPages() {
        addPage("已购买", new Paid_CourseFragment());
        addPage("已收藏", new Collection_CourseFragment());
    }
}
