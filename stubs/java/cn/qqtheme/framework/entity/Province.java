/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A province and its cities (JSON field cities). */
public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
