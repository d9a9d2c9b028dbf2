/*
 * Pairs a group name with its list of Small_Course entries, exposed both as public fields and
 * through getters.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class BigCourseBean {

    public String name;
    public List<Small_Course> list;

    public String getName() {
        return name;
    }

    public List<Small_Course> getList() {
        return list;
    }
}
