/*
 * Fills one name row in a list: initHolderView inflates the item layout and caches the name text
 * and the background container. bindData picks the container background from a global tag, then
 * writes the name.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musical;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class YueLi_Test_ViewHolder extends BaseViewHolder<Response_Musical.DataBean> {


    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View item_view = View.inflate(MyApplication.appContext, R.layout
                .item_city_activity, null);
        viewHolder = new ViewHolder(item_view);
        return item_view;

    }

    @Override
    public void bindData(Response_Musical.DataBean data) {
        // The left background is applied on every bind, before the tag check. So repeated binds
        // end with the right background only while YINJI_TAG equals "2" at that moment.
        viewHolder.bag.setBackground(MyApplication.appContext.getResources().getDrawable(R.drawable
                .item_left));
        // Nothing sets YINJI_TAG, so it may be null: compare from the literal side.
        if ("2".equals(AppGlobal.YINJI_TAG))
            viewHolder.bag.setBackground(MyApplication.appContext.getResources().getDrawable(R
                    .drawable.item_right));
        viewHolder.city_name.setText(data.name);


    }

    /**
     * Static, so it holds no reference to the outer holder; it keeps only the two views found in
     * the layout.
     */
    static class ViewHolder {
        public View rootView;
        public TextView city_name;
        public LinearLayout bag;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.city_name = rootView.findViewById(R.id.city_name);
            this.bag = rootView.findViewById(R.id.bag);
        }
    }
}
