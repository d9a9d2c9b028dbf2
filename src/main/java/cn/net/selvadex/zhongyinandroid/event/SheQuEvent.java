package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event carrying the comment text typed in the comment dialog to the 社区详情 screen.
 */
public class SheQuEvent {
    private String message;
    public SheQuEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
