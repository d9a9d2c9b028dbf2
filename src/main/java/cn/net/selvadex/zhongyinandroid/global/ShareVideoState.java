/*
 * Mutable holder pairing a cid string with a module string through plain getters and setters; both
 * start null.
 */
package cn.net.selvadex.zhongyinandroid.global;

public class ShareVideoState {
    private String cid;
    private String module;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
