/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.entity;

/** A region with an id and a name; read from JSON by Gson (fields areaId, areaName). */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
