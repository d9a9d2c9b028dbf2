/*
 * Fills one group row: initHolderView inflates the item layout and caches the logo, name and
 * status views. bindData writes the name, styles the status badge from the status field and loads
 * the group image into the circular logo, using the holder that initHolderView creates.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ChatGroup;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class School_ViewHolder extends BaseViewHolder<ChatGroup.DataBean> {

    private ImageView image;
    private TextView title;
    private ViewHolder viewHolder;
    private View view;

    @Override
    public View initHolderView() {

         view = View.inflate(MyApplication.appContext, R.layout.item_school, null);
         viewHolder = new ViewHolder(view);

        return view;
    }

    @Override
    public void bindData(ChatGroup.DataBean data) {
        viewHolder.name.setText(data.groupname);
        // Only the exact string "1" takes the first style, accent text on bg_textview_red. Any
        // other value takes white text on bg_textview_red_solid, and that includes null, because
        // equals is called on the literal. Both branches set text, colour and background, so a
        // second bind leaves no style from an earlier one.
        if ("1".equals(data.status)) {
            viewHolder.status.setText("已加入");
            viewHolder.status.setTextColor(MyApplication.appContext.getResources().getColor(R.color
                    .colorAccent));
            viewHolder.status.setBackground(MyApplication.appContext.getResources()
                    .getDrawable(R.drawable.bg_textview_red));
        } else {
            viewHolder.status.setText("未加入");

            viewHolder.status.setTextColor(MyApplication.appContext.getResources().getColor(R.color
                    .white));
            viewHolder.status.setBackground(MyApplication.appContext.getResources()
                    .getDrawable(R.drawable.bg_textview_red_solid));
        }
        viewHolder.status.setText("1".equals(data.status) ? "已加入" : "未加入");

        // The image path is appended to the fixed server prefix and loaded with the heard_image
        // display options.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"
                + data.img, viewHolder.logo, ImageLoaderOptions.heard_image);

    }

    public static class ViewHolder {
        public View rootView;
        public CircleImageView logo;
        public TextView name;
        public TextView status;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.logo = rootView.findViewById(R.id.logo);
            this.name = rootView.findViewById(R.id.name);
            this.status = rootView.findViewById(R.id.status);
        }

    }
}
