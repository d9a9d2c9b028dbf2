package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with a teacher's ratings; the same reply as MyPingfenTeacherNewBean, read in part.
 */
public class MyPingfenTeacherBean extends MyPingfenTeacherNewBean {
}
