/*
 * Describes a course booking page in one reply. status is followed by data, which holds a
 * bespoke_type flag, a single ListBean with the course's title, state, classify, feature and three
 * image addresses, and lists of teachers, price entries, live videos, recommendations and ambient
 * images. Each list item is a small bean of strings. Every type exposes only getters, so the page
 * reads values straight from the stored tree. Each list may be null, so it needs a check before it
 * is iterated or indexed.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a course's booking page; bespoke_type "1" means it is already booked.
 */
public class YuyueNewBean {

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
         * This is a string, so a check against "1" must use equals, not ==.
         */
        private String bespoke_type;
        /**
         * Despite its name this is one object, not a list. It carries the course's own details and
         * images.
         */
        private ListBean list;
        private List<TeacherBean> teacher;
        private List<PriceBean> price;
        private List<LiveBean> live;
        private List<RecommendBean> recommend;
        private List<AmbientBean> ambient;

        public String getBespoke_type() {
            return bespoke_type;
        }

        public ListBean getList() {
            return list;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public List<AmbientBean> getAmbient() {
            return ambient;
        }

        public static class ListBean {

            private String title;
            private String state;
            private String classify;
            private String feature;
            private String home_img;
            private String info_img;
            private String stage_img;

            public String getTitle() {
                return title;
            }

            public String getState() {
                return state;
            }

            public String getClassify() {
                return classify;
            }

            public String getFeature() {
                return feature;
            }

            public String getHome_img() {
                return home_img;
            }

            public String getInfo_img() {
                return info_img;
            }

            public String getStage_img() {
                return stage_img;
            }
        }

        /**
         * A teacher shown on the page, with only a name and an image address.
         */
        public static class TeacherBean {

            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * A price entry with a name, descriptive content and an image address.
         */
        public static class PriceBean {

            private String name;
            private String content;
            private String img;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * A live entry that pairs a cover image with an mp4 address.
         */
        public static class LiveBean {

            private String img;
            private String mp4;

            public String getImg() {
                return img;
            }

            public String getMp4() {
                return mp4;
            }
        }

        /**
         * A recommended item with an id and a single image field, img1.
         */
        public static class RecommendBean {

            private String id;
            private String img1;

            public String getId() {
                return id;
            }

            public String getImg1() {
                return img1;
            }
        }

        /**
         * Each ambient entry carries only an image address.
         */
        public static class AmbientBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
