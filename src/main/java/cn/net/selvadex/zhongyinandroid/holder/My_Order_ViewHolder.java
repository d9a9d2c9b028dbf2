/*
 * Inflates an order list row, gives it a random dark background and fills its text views from one
 * order entry, each with a Chinese label prefix. The colour is chosen once per inflated view, not
 * on each bind. A view therefore keeps its colour whichever order it later shows.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_OrdersList;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import java.util.Random;

public class My_Order_ViewHolder extends BaseViewHolder<Response_OrdersList.DataBean> {

    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_order_list, null);
        Random random=new Random();
        // nextInt(180) returns 0 to 179, so each channel stays below 180 of 255 and the background
        // never reaches white; 179,179,179 is the lightest grey possible.
        int red=random.nextInt(180);
        int green=random.nextInt(180);
        int blue=random.nextInt(180);
        view.setBackgroundColor(Color.rgb(red,green,blue));
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_OrdersList.DataBean data) {

        viewHolder.order_id.setText("订单ID:"+data.getProduct_id());
        viewHolder.order_statu.setText("订单状态:"+data.getStatus_desc());
        viewHolder.product_name.setText("产品名称:"+data.getProduct_name());
        viewHolder.time.setText("订单生成时间:"+data.getCreate_at());

        // A switch on a String throws NullPointerException when the status is null; every non-null
        // status, listed or not, reaches the same branch and writes the raw status code after the
        // label.
        switch (data.getStatus()){
            case "200":
            case "300":
            case "800":
            default:
                viewHolder.type.setText("支付方式:"+data.getStatus());
                break;
        }
        viewHolder.product_price.setText("产品价格:"+data.getProduct_price());
    }

    /**
     * Static holder that only stores the six text views found in the inflated row.
     */
    public static class ViewHolder {
        public View rootView;

        public TextView order_id;
        public TextView order_statu;
        public TextView product_price;
        public TextView product_name;
        public TextView time;
        public TextView type;



        public ViewHolder(View rootView) {
            this.rootView = rootView;


            this.order_id= (TextView) rootView.findViewById(R.id.order_id);
            this.product_name= (TextView) rootView.findViewById(R.id.product_name);
            this.time= (TextView) rootView.findViewById(R.id.time);
            this.type= (TextView) rootView.findViewById(R.id.type);
            this.order_statu= (TextView) rootView.findViewById(R.id.order_statu);
            this.product_price= (TextView) rootView.findViewById(R.id.product_price);

        }
    }
}
