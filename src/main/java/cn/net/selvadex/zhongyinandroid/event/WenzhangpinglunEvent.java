package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event carrying the comment text typed in the comment dialog to the 文章详情 screen.
 */
public class WenzhangpinglunEvent {
    private String message;
    public WenzhangpinglunEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
