package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to a request to move a lesson or add an extra one; only status is read.
 */
public class TiaoKeStateBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
