/*
 * Process-wide mutable state that screens read and write directly, with no access methods and no
 * locking. It holds selected exam papers, selected answer items, and score and remark strings kept
 * both in lists and in Integer-keyed maps. It also holds question lists by type, plus a few flags,
 * ids and strings. Every collection is created eagerly, so it is non-null unless reassigned.
 * Nothing here clears any of it, so contents stay for the life of the process until some caller
 * resets them.
 */
package cn.net.selvadex.zhongyinandroid.global;

import cn.net.selvadex.zhongyinandroid.bean.CePingTiBean;
import cn.net.selvadex.zhongyinandroid.bean.SimulationBean;
import cn.net.selvadex.zhongyinandroid.bean.SubmitBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppGlobal {
    public static boolean isChange;//用于储存是否切换了选择框选中的方式
    /**
     * Starts as null, unlike tesk and youxiu, which start as empty strings, so readers must handle
     * null until a screen sets it.
     */
    public static String YINJI_TAG;//根据传入的标志来进行网络请求，有时候会有两个同名界面，所以要以此为标志
    public static List<SimulationBean> mSelectedBean = new ArrayList<>();//储存缺考卷
    public static List<SimulationBean> mSelectedBean2 = new ArrayList<>();//储存重考卷
    public static List<SubmitBean.DataBean.ListBean> mSelectedBean3 = new ArrayList<>();//储存总的选项
    public static List<Integer> mSelectedPosition = new ArrayList<>();//储存未选择选项的position
    public static List<String> mScore1 = new ArrayList<>();//储存听考评分
    public static List<String> mScore2 = new ArrayList<>();//储存说标视评分
    public static List<String> mScore3 = new ArrayList<>();//储存说标非视
    public static List<String> mScore4 = new ArrayList<>();//储存首次答辩评分
    public static List<String> mScore5 = new ArrayList<>();//储存再次答辩评分
    public static List<String> mEdit = new ArrayList<>();//点评
    public static List<String> mEditText = new ArrayList<>();//备注信息
    public static String tesk="";//考试办理时传输
    /**
     * These maps carry the same kinds of values as the mScore and mEdit lists, but keyed by an
     * Integer. Putting a value at an existing key replaces it in place, while a list add appends a
     * new entry each time.
     */
    public static HashMap<Integer, String> mScore1map = new HashMap<>();//听考评分
    public static HashMap<Integer, String> mScore2map = new HashMap<>();
    public static HashMap<Integer, String> mScore3map = new HashMap<>();
    public static HashMap<Integer, String> mScore4map = new HashMap<>();
    public static HashMap<Integer, String> mScore5map = new HashMap<>();
    public static HashMap<Integer, String> mEditmap = new HashMap<>();//点评
    public static HashMap<Integer, String> mEditTextmap = new HashMap<>();//备注信息
    public static HashMap<Integer, String> mBiaoyangmap = new HashMap<>();
    public static String youxiu="";//练习题优秀答案
    public static List<CePingTiBean.DataBean.QuestionYueBean> mYUETI=new ArrayList<>();//听考题
    public static List<CePingTiBean.DataBean.QuestionTingBean> mTingTI=new ArrayList<>();//说标题
    public static List<CePingTiBean.DataBean.QuestionChangBean> mChangTI=new ArrayList<>();//长答辩

    /**
     * These primitives start at 0 or false until a screen assigns them.
     */
    public static int mPosition;
    public static int mCourseId;
    public static boolean isHuifuChange;
}
