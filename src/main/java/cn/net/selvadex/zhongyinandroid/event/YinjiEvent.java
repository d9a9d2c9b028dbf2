/*
 * Immutable event carrying a selected string, stored once by the constructor and never changed.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class YinjiEvent {
    private String selected ;
    public YinjiEvent(String selected){
        this.selected = selected ;
    }

    public String getSelected() {
        return selected;
    }
}
