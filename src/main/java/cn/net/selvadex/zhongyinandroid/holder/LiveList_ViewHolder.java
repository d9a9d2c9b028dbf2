/*
 * Inflates a live-course list row and fills it from one course entry of the live-class response.
 * bindData picks one of two sets of texts by price. A price string of exactly "0" shows a
 * free-course label and clears the enrolment count and subtitle. Any other value shows the price
 * with a currency sign, the buyer count and the subtitle. The cover image comes from
 * data.attachment on the shared server path.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LiveList_ViewHolder extends BaseViewHolder<Response_Live_Class.DataBean.ListBean> {
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View  view= View.inflate(MyApplication.appContext, R.layout.item_live_course_list,null);
        viewHolder=new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Live_Class.DataBean.ListBean data) {

        viewHolder.class_name.setText(data.title);
        // The test compares strings, so "0.00" or "0.0" takes the paid branch; calling equals on
        // the literal keeps a null price from throwing and sends it to the paid branch too.
        if("0".equals(data.price)){
            viewHolder.class_price.setText("免费视频课");
            // Clearing these two fields stops text from a previously bound paid entry from staying
            // visible when the same view is bound to a free one.
            viewHolder.men_num.setText("");
            viewHolder.tea_name_time.setText("");
        }else {
            viewHolder.class_price.setText("¥ "+data.price) ;
            // buynum is concatenated into the text, so a null value shows as "null" before the
            // suffix.
            viewHolder.men_num.setText(data.buynum+"人已加入课堂");
            viewHolder.tea_name_time.setText(data.subtitle);

        }
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.attachment,viewHolder.imageView,ImageLoaderOptions.fadein_options);

    }
    class ViewHolder{
        public View rootView;
        public ImageView imageView;
        public TextView class_name;
        public TextView tea_name_time;
        public TextView class_price;
        public TextView men_num;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
            this.class_name = (TextView) rootView.findViewById(R.id.class_name);
            this.tea_name_time = (TextView) rootView.findViewById(R.id.tea_name_time);
            this.class_price = (TextView) rootView.findViewById(R.id.class_price);
            this.men_num = (TextView) rootView.findViewById(R.id.men_num);

        }
    }
}
