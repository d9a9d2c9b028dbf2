/*
 * Immutable event holding an isShare flag kept as a String, not a boolean.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class ShareLiveEvent {
    private String isShare;

    public ShareLiveEvent(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShare() {
        return isShare;
    }
}
