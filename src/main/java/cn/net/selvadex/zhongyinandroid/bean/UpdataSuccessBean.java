package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to publishing an uploaded post or homework; only status is read.
 */
public class UpdataSuccessBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
