package cn.net.selvadex.zhongyinandroid.bean;

/**
 * A teacher's score entry; the grading list keeps these but reads no field of them yet.
 */
public class ScoreBean {
}
