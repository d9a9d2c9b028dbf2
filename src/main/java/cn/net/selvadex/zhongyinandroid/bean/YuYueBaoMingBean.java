package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to booking a trial lesson; msg tells why a booking failed.
 */
public class YuYueBaoMingBean extends MyResponse {

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
