/*
 * Maps the reply to a submitted evaluation: a title block with the score and two captions, and a
 * list of schools, each with an id, an image and a title.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply to a submitted evaluation: the score and the schools it fits.
 */
public class CePingTijiaoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TitleBean title;
        private List<ListBean> list;

        public TitleBean getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TitleBean {

            /**
             * The score is a String as sent; turning it into a number needs parsing by the caller.
             */
            private String score;
            private String title;
            private String title1;

            public String getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle1() {
                return title1;
            }
        }

        public static class ListBean {

            /**
             * id, img and title are all Strings.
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
