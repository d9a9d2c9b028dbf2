/*
 * Pairs a name with a list of Small_Course items. The getters return the stored references, so
 * unset values stay null.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class PracticeCourseBean {

    public String name;
    public List<Small_Course> list;

    public String getName() {
        return name;
    }

    public List<Small_Course> getList() {
        return list;
    }

}
