/*
 * Maps a course home reply: a status and data.liveVideo, a list of videos, each with id, title,
 * attachment, playback, duration, collect and count_num.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a course's home page: its videos.
 */
public class CourseHomeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LiveVideoBean> liveVideo;

        public List<LiveVideoBean> getLiveVideo() {
            return liveVideo;
        }

        public static class LiveVideoBean {

            private String id;
            private String title;
            /**
             * attachment, playback and duration are kept as the Strings sent.
             */
            private String attachment;
            private String playback;
            private String duration;
            private String collect;
            private String count_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAttachment() {
                return attachment;
            }

            public String getPlayback() {
                return playback;
            }

            public String getDuration() {
                return duration;
            }

            public String getCollect() {
                return collect;
            }

            /**
             * collect is the only field in this type with a setter, so the held item can be
             * changed in place without a new request.
             */
            public void setCollect(String collect) {
                this.collect = collect;
            }

            /**
             * count_num is a String too, so numeric use needs parsing.
             */
            public String getCount_num() {
                return count_num;
            }
        }
    }
}
