package cn.net.selvadex.zhongyinandroid.bean;

/**
 * One answered question of a mock exam: its number and whether it was answered ("true"/"false").
 */
public class SimulationBean {

    private String id;
    private String selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
