package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to a teacher's rating of a student; only status is read.
 */
public class TijiaoBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
