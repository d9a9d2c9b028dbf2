package cn.net.selvadex.zhongyinandroid.bean;

/**
 * One calendar cell: month, day and weekday labels.
 */
public class CeShiBean {

    private String yue;
    private String ri;
    private String xingqi;

    public void setYue(String yue) {
        this.yue = yue;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public void setXingqi(String xingqi) {
        this.xingqi = xingqi;
    }
}
