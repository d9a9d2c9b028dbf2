/*
 * Immutable carrier for one pinglun string, set once by the constructor and only read.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class FenTiaoEvent {
    private String pinglun ;
    public FenTiaoEvent(String pinglun){
        this.pinglun = pinglun ;
    }

    public String getPinglun() {
        return pinglun;
    }
}
