/*
 * Holds a question-and-answer reply as public fields: status and message wrap a DataBean with five
 * lists. BResultBean, ZResultBean and YResultBean share the same twelve String fields.
 * YResultQBean has those fields plus img, and ResultBean keeps only id, img and title. Nothing
 * converts values, so counts and times stay text.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class QA {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<BResultBean> b_result;
        public List<ResultBean> result;
        /**
         * y_result_q and y_result both hold YResultQBean entries, so each entry can carry img and
         * both lists can be read by the same code.
         */
        public List<YResultQBean> y_result_q;
        public List<ZResultBean> z_result;
        public List<YResultQBean> y_result;

        /**
         * BResultBean and ZResultBean have identical fields but are distinct classes, so an entry
         * of one cannot be assigned to the other without copying field by field.
         */
        public static class BResultBean {
            public String id;
            public String category;
            public String title;
            public String intro;
            public String answers;
            public String like;
            public String status;
            public String time;
            public String y_time;
            public String y_quiz;
            public String z_quiz;
            public String b_quiz;
        }

        public static class ZResultBean {
            public String id;
            public String category;
            public String title;
            public String intro;
            public String answers;
            public String like;
            public String status;
            public String time;
            public String y_time;
            public String y_quiz;
            public String z_quiz;
            public String b_quiz;
        }

        public static class YResultBean {
            public String id;
            public String category;
            public String title;
            public String intro;
            public String answers;
            public String like;
            public String status;
            public String time;
            public String y_time;
            public String y_quiz;
            public String z_quiz;
            public String b_quiz;
        }

        public static class YResultQBean {
            public String id;
            public String category;
            public String title;
            public String intro;
            public String answers;
            public String like;
            public String status;
            public String time;
            public String y_time;
            public String y_quiz;
            public String z_quiz;
            public String b_quiz;
            public String img;
        }

        /**
         * The smallest record here: just id, img and title.
         */
        public static class ResultBean {
            public String id;
            public String img;
            public String title;
        }
    }
}
