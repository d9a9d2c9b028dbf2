/*
 * Immutable event holding an isShare value as a String, fixed once at construction.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class ShareVideoEvent {
    private String isShare;

    public ShareVideoEvent(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShare() {
        return isShare;
    }
}
