/*
 * Process-wide static counters and strings shared between evaluation screens; counters start at 0,
 * strings start empty, and nothing here resets them.
 */
package cn.net.selvadex.zhongyinandroid.global;

public class CePingGlobal {
    public static int mYueLinum=0;//听考题序号
    public static int mTingnum=0;//说标数量
    public static int mChangnum=0;//长答辩数量
    public static int mTiDuiNum=0;//最后题相对序号
    public static int mNext=0;//说标界面顺序号
    public static int mTiNum=0;//题序号

    public static String mAddress="";
    public static String mCity="";
    public static String mYuanXiao="";

    public static String mJiPosition="";
    public static String mDeuce="";
    public static String mScore="";
}
