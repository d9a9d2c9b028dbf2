/*
 * Maps the points shop reply: a status and data.list, the goods, each with id, image, name, num,
 * price and type.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the points shop: the goods that can be exchanged.
 */
public class CommodityBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This item type also fills the list of the exchange reply in DuiHuanBean, so both replies
         * share one shape for goods.
         */
        public static class ListBean {

            private String id;
            private String img;
            private String name;
            /**
             * num and price are Strings, so any arithmetic on them needs parsing first.
             */
            private String num;
            private String price;
            private String type;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }
        }
    }
}
