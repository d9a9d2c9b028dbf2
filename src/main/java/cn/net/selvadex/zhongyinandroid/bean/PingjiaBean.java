package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to a student's rating of a lesson's teacher; only status is read.
 */
public class PingjiaBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
