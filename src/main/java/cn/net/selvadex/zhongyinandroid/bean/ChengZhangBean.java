/*
 * Maps the growth plan reply: a status, an int level and a list of entries. Each entry pairs two
 * objects: arr, with an image and a name, and arr1, with an id, an image and a title.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the growth plan: the level (type) and pairs of outside and inside courses.
 */
public class ChengZhangBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Unlike most values in these replies, type is an int, so it is compared numerically.
         */
        private int type;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both halves sit side by side in one entry, so one index reaches an arr and its arr1.
             */
            private ArrBean arr;
            private Arr1Bean arr1;

            public ArrBean getArr() {
                return arr;
            }

            public Arr1Bean getArr1() {
                return arr1;
            }

            public static class ArrBean {

                private String out_img;
                private String out_name;

                public String getOut_img() {
                    return out_img;
                }

                public String getOut_name() {
                    return out_name;
                }
            }

            public static class Arr1Bean {

                /**
                 * Only arr1 carries an id; arr has no id field.
                 */
                private String id;
                private String img;
                private String title;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
