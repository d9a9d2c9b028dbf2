package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to a leave, cancel-leave or sign-in request on a lesson; only status is read.
 */
public class MyQingjiaBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
