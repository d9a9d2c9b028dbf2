/*
 * Immutable event carrying a position as a String, set by the constructor and never changed.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class MyLiveEvent {
    private String position ;
    public MyLiveEvent(String position){
        this.position = position ;
    }

    public String getPosition() {
        return position;
    }
}
