/*
 * Immutable event holding a single payStr string, assigned once in the constructor.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class PaySuccessEvent {
    private String payStr ;
    public PaySuccessEvent(String payStr){
        this.payStr = payStr ;
    }

    public String getPayStr() {
        return payStr;
    }
}
