/*
 * Holds a points-record reply as three nested levels: a status code beside a DataBean, whose
 * record list holds RecordBean entries of six text fields. Nothing here sets a value, so each
 * field keeps its default (0 for status, null otherwise) unless it is filled from outside, and the
 * getters hand back the stored references unchanged.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the points records: exchanges and earnings.
 */
public class JiFenRecordBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {

            private String code;
            private String img;
            private String name;
            /**
             * price is stored as text, so a caller must parse it before doing any arithmetic with
             * it.
             */
            private String price;
            private String sort;
            private String time;

            public String getCode() {
                return code;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getSort() {
                return sort;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
