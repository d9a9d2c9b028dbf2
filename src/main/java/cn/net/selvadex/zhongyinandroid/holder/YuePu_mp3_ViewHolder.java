/*
 * Fills one list row with two lines of text. initHolderView inflates the item layout and caches
 * its views in the inner ViewHolder, and bindData writes the item's title into yuepu_name and its
 * subtitle into yuepu_author_name. bindData depends on the holder assigned in initHolderView, so
 * that call comes first.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class YuePu_mp3_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss
        .DataBean.ListBean> {

    private ViewHolder viewHolder;
    private View view;

    @Override
    public View initHolderView() {

        view = View.inflate(MyApplication.appContext, R.layout.item_yuepu_mp3, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {
        viewHolder.yuepu_name.setText(data.title);
        viewHolder.yuepu_author_name.setText(data.subtitle);
    }

    /**
     * Looks up the two text views and the two image views once per inflated row; bindData writes
     * only the two text views.
     */
    class ViewHolder {
        public View rootView;
        public TextView yuepu_name;
        public TextView yuepu_author_name;
        public ImageView mp3;
        public ImageView yuepu_right;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.yuepu_name = rootView.findViewById(R.id.yuepu_name);
            this.yuepu_author_name = rootView.findViewById(R.id.yuepu_author_name);
            this.mp3 = rootView.findViewById(R.id.mp3);
            this.yuepu_right = rootView.findViewById(R.id.yuepu_right);
        }
    }
}
