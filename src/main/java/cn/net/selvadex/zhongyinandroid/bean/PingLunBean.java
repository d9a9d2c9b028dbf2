package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to posting a course comment; only status is read.
 */
public class PingLunBean extends MyResponse {

    public int getStatus() {
        return status;
    }
}
