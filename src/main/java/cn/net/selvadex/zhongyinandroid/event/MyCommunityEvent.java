/*
 * Immutable event carrying a position as a String, fixed at construction with no setter.
 */
package cn.net.selvadex.zhongyinandroid.event;

public class MyCommunityEvent {
    private String position ;
    public MyCommunityEvent(String position){
        this.position = position ;
    }

    public String getPosition() {
        return position;
    }
}
