/*
 * Plain mutable record of one purchased course order: its identifiers, name, two integer status
 * codes and a live URL.
 */
package cn.net.selvadex.zhongyinandroid.data;

import java.io.Serializable;

public class PurchasedClassInfo implements Serializable{
    public String orderId;
    public String cid;
    public String courseName;
    public int paymentStatus;
    public int liveStatus;
    public String liveUrl;
    /**
     * Stores each argument as given, with no checks, so nulls pass straight through.
     */
    public PurchasedClassInfo(String orderId, String cid, String courseName, int paymentStatus, int liveStatus, String liveUrl) {
        this.orderId = orderId;
        this.cid = cid;
        this.courseName = courseName;
        this.paymentStatus = paymentStatus;
        this.liveStatus = liveStatus;
        this.liveUrl = liveUrl;
    }
}
