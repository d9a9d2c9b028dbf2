package cn.net.selvadex.zhongyinandroid.bean;

/**
 * An uploaded video: its address and cover image address.
 */
public class TecentVideoBean {

    private String mp4;
    private String img;

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
