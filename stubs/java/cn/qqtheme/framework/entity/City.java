/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A city and its counties (JSON field counties). */
public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
