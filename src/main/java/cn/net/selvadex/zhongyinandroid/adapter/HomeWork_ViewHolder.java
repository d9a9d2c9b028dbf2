/*
 * Renders one homework entry. initHolderView inflates the row and caches its child views in a
 * ViewHolder, and bindData then fills them from a TaskBean. The cached ViewHolder is shared state,
 * so initHolderView has to run before any bindData call.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWork_ViewHolder extends BaseViewHolder<Response_Course_Detail.DataBean.TaskBean> {

    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {

        // Inflated against the application context with no parent view.
        View inflate = View.inflate(MyApplication.appContext, R.layout.item_home_work, null);
        viewHolder = new ViewHolder(inflate);

        return inflate;
    }

    @Override
    public void bindData(Response_Course_Detail.DataBean.TaskBean data) {

        // The avatar path comes from GetHeadImgUtils for the task's uid, and the attachment path
        // is joined to the server base. Both images use the same display options.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(data.uid),viewHolder.head_icon, ImageLoaderOptions.heard_image);
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.attachment,viewHolder.image, ImageLoaderOptions.heard_image);
        viewHolder.home_name.setText(data.title);
        viewHolder.name.setText(data.name);
        // The title is set and then hidden, along with the like row, so neither appears in this
        // list.
        viewHolder.home_name.setVisibility(View.GONE);
        viewHolder.ly_zan_home_work.setVisibility(View.GONE);

    }

    /**
     * Looks up every child view once. ly_head and tv_delete_home_work are found here but not
     * touched by bindData.
     */
    public static class ViewHolder {
        public View rootView;
        public CircleImageView head_icon;
        public TextView name;
        public ImageView image;
        public TextView home_name;
        public LinearLayout ly_head;
        public LinearLayout ly_zan_home_work;
        public TextView tv_delete_home_work;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.head_icon = (CircleImageView) rootView.findViewById(R.id.head_icon);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.home_name = (TextView) rootView.findViewById(R.id.home_name);
            this.ly_head = (LinearLayout) rootView.findViewById(R.id.ly_head);
            this.ly_zan_home_work = (LinearLayout) rootView.findViewById(R.id.ly_zan_home_work);
            this.tv_delete_home_work = (TextView) rootView.findViewById(R.id.tv_delete_home_work);
        }
    }
}
