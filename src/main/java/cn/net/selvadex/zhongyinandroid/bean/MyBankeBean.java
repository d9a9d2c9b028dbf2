package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Class course details. Info and calendar entries are those of My1V1_NewBean; the lessons are
 * grouped by class_type.
 */
public class MyBankeBean {

    public static class DataBean {

        public static class InfoBean extends My1V1_NewBean.DataBean.InfoBean {
        }

        public static class CalendarBean extends My1V1_NewBean.DataBean.CalendarBean {
        }

        public static class ListBean {

            private String name;
            private int class_type;
            private List<My1V1_NewBean.DataBean.ListBean> arr;

            public String getName() {
                return name;
            }

            public int getClass_type() {
                return class_type;
            }

            public List<My1V1_NewBean.DataBean.ListBean> getArr() {
                return arr;
            }
        }
    }
}
