/*
 * Builds and fills the rows of the newer question list. initHolderView inflates item_qa_fragment
 * with the application context and caches its views, and bindData then writes an item's title and
 * answer text and has Glide load its image. bindData depends on viewHolder, so it can only run
 * after initHolderView.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Q;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import com.bumptech.glide.Glide;

public class QA_ViewHolder_New extends BaseViewHolder<Response_Q.DataBean.ListBean> {
    private ViewHolder viewHolder;
    @Override
    public View initHolderView() {
        //加载布局
        View view = View.inflate(MyApplication.appContext, R.layout.item_qa_fragment, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    //请求成功后的绑定数据
    @Override
    public void bindData(Response_Q.DataBean.ListBean listBean) {
        viewHolder.title.setText(listBean.title);
        viewHolder.content.setText(listBean.answers);
        // Unlike the fragment's list, each row here loads its own image, built from the base
        // address plus the item's img.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/" + listBean.img).into(viewHolder.img_bg);
    }

    public static class ViewHolder {

        public View rootView;
        public TextView title;
        public TextView content;
        public ImageView img_bg;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.img_bg = (ImageView) rootView.findViewById(R.id.img_bg);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.content = (TextView) rootView.findViewById(R.id.content);
        }

    }
}
