/*
 * Immutable event carrying share URL, title and description strings, each read back through its
 * own getter.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class ShareEvent {
    private String mShareUrl, mShareTitle, mDescription;

    /**
     * All three parameters are String, so callers must keep the URL, title, description order.
     */
    public ShareEvent(String mShareUrl, String mShareTitle, String mDescription) {
        this.mShareUrl = mShareUrl;
        this.mShareTitle = mShareTitle;
        this.mDescription = mDescription;
    }

    public String getmShareUrl() {
        return mShareUrl;
    }

    public String getmShareTitle() {
        return mShareTitle;
    }

    public String getmDescription() {
        return mDescription;
    }
}
