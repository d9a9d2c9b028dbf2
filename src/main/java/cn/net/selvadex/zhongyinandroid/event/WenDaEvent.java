package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event carrying the comment text typed in the comment dialog to the 问答详情 screen.
 */
public class WenDaEvent {
    private String message;
    public WenDaEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
