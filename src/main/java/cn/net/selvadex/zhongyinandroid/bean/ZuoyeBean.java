package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to a teacher setting a lesson's homework; only status is read.
 */
public class ZuoyeBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
