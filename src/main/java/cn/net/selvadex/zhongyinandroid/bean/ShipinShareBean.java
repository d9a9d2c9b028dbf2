package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to sharing a video: the id of its share page.
 */
public class ShipinShareBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
