package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply to a points exchange: the exchange code and the goods with their new stock.
 */
public class DuiHuanBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private List<CommodityBean.DataBean.ListBean> list;

        public String getCode() {
            return code;
        }

        public List<CommodityBean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
