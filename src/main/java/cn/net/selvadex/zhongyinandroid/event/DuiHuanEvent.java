package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event posted after a successful exchange (积分兑换); message "1" makes the points screen reload.
 */
public class DuiHuanEvent {
    private String message;
    public DuiHuanEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
