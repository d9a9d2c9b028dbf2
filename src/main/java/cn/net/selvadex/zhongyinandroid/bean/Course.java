/*
 * Course listing held as a list of lists of AscBean entries. Each entry has id, title, intro,
 * attachment, playback and an int collect.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * 课程信息
 */

public class Course {

    public List<List<AscBean>> asc;

    public static class AscBean {

        public String id;
        public String title;
        public String intro;
        public String attachment;
        public String playback;
        public int collect;
    }
}
