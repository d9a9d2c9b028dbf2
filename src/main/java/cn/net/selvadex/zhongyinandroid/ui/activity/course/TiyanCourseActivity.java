/*
 * BaseAutolayoutActivity subclass whose layout id is 0 and which adds nothing else.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

/**
 * 旧体验课
 */
public class TiyanCourseActivity extends BaseAutolayoutActivity {
    @Override
    protected int setLayoutId() {
        return 0;
    }
}
