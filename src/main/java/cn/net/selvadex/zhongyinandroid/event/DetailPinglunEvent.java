package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event carrying the comment text typed in the comment dialog to the 作业详情 screen.
 */
public class DetailPinglunEvent {
    private String message;
    public DetailPinglunEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
