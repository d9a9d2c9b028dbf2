package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Summary of a small course; all counts are strings.
 */
public class Small_Course {
    public String id;	//课程id
    public String title;//课程名称
    public String intro;//课程中文介绍
    public String attachment;//	图片路径
    public String playback;	//直播间中回放视频数
    public String collect;	//收藏数
    public String order;//已经购买
}
