/*
 * Immutable event carrying a position string, fixed at construction and exposed only by getter.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class ShipinEvent {
    private String position ;
    public ShipinEvent(String position){
        this.position = position ;
    }

    public String getPosition() {
        return position;
    }
}
