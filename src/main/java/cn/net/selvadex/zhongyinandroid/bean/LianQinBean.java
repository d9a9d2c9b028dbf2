/*
 * Holds a practice-video reply: status, DataBean, then a list of ListBean videos, each with id,
 * image, video file, name, price, add time and state. LianQinBean2 reuses ListBean as its video
 * entry, so changing these fields changes how that reply is read as well. state is the only field
 * with a setter, so it is the one value a caller can change after the reply is read.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a student's practice videos; the entries are also the videos of LianQinBean2 and
 * TeacherLianQinBean.
 */
public class LianQinBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String img;
            private String mp4;
            private String name;
            private String price;
            private String add_time;
            private String state;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMp4() {
                return mp4;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
