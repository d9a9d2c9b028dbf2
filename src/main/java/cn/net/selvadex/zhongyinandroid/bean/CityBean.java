package cn.net.selvadex.zhongyinandroid.bean;

import com.warmtel.expandtab.KeyValueBean;

import java.util.List;

/**
 * Province list read from a local JSON file for the admissions filter.
 */
public class CityBean {

    private List<KeyValueBean> provincesList;

    public List<KeyValueBean> getProvincesList() {
        return provincesList;
    }
}
