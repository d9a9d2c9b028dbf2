/*
 * Maps the invitation QR code reply: a status and a data block with the image's app_url and two
 * captions.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with the invitation QR code image (app_url, absolute) and its captions.
 */
public class ErweimaBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String app_url;
        /**
         * title and title1 are two separate caption Strings.
         */
        private String title;
        private String title1;

        public String getApp_url() {
            return app_url;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle1() {
            return title1;
        }
    }
}
