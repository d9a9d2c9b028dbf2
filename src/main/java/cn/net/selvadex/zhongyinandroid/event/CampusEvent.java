package cn.net.selvadex.zhongyinandroid.event;

/**
 * Immutable event asking the main screen to switch tab; type "1" selects the campus page.
 */
public class CampusEvent {
    private String type;
    public CampusEvent(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
