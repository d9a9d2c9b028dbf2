package cn.net.selvadex.zhongyinandroid.ui.activity.course;

/**
 * 课程模块页面的基类，与 BaseAutolayoutActivity 相同
 */
public abstract class BaseActivity extends BaseAutolayoutActivity {
}
