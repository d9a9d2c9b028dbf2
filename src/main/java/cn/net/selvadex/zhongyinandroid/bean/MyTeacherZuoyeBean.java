package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with the homework a teacher set for a lesson; same shape as the student's MyZuoyeBean.
 */
public class MyTeacherZuoyeBean extends MyZuoyeBean {
}
