/*
 * Fills one list row with a title and a Glide-loaded image. initHolderView inflates the layout and
 * stores the two views in fields, and bindData fills them, so initHolderView must be called first.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.bumptech.glide.Glide;

public class YuePu_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss
        .DataBean.ListBean> {


    private ImageView image;
    private TextView title;
    private View view;

    @Override
    public View initHolderView() {
         view = View.inflate(MyApplication.appContext, R.layout.item_yuepu, null);
        image = (ImageView) view.findViewById(R.id.image);
        title = (TextView) view.findViewById(R.id.title);
        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {

        title.setText(data.title);
        // The image path is joined to the fixed server prefix before loading.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/"+data.img).into(image);


    }
}
