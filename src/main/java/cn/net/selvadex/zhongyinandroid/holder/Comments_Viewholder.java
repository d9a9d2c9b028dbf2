/*
 * Shows one comment in a list: the commenter's avatar, name, formatted time and text.
 * initHolderView must run first because it inflates the row and caches its child views in
 * viewHolder, which bindData then fills. Tapping the avatar sends a local broadcast carrying that
 * commenter's uid. bindData stores the uid on the avatar as its tag, and onClick reads it back
 * from there.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class Comments_Viewholder extends BaseViewHolder<Response_Comments_List.DataBean.ListBean>
        implements View.OnClickListener{
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_pinglun_style, null);
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }
        // The holder itself listens for avatar taps, so one listener serves every bind. The uid it
        // reports comes from the tag set in bindData, not from a captured variable.
        viewHolder.reader_head_image.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindData(Response_Comments_List.DataBean.ListBean data) {
        String s = GetHeadImgUtils.getimagPath(data.uid);
        ImageLoader.getInstance().displayImage("http://203.0.113.1/gywl/data/avatar/" + s,
                viewHolder.reader_head_image, ImageLoaderOptions.heard_image);
        // The uid is stored as a String because onClick casts the tag to String. Storing an
        // Integer here would make that cast throw.
        viewHolder.reader_head_image.setTag(String.valueOf(data.uid));
        viewHolder.reader_name.setText(data.uname);
        // data.time holds seconds as text. For example, "1500000000" becomes 1500000000000 ms for
        // Date. Non-numeric text makes Long.valueOf throw.
        viewHolder.reader_time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time) * 1000)));
        viewHolder.reader_comment_content.setText(data.content);
    }

    @Override
    public void onClick(View v) {
        // Any receiver registered with LocalBroadcastManager for the action "click" gets the
        // tapped avatar's uid under the extra "uid". The broadcast stays inside this app's
        // process.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.appContext);
        Intent intent = new Intent("click");
        String tag = (String) v.getTag();
        intent.putExtra("uid", tag);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 封装的ViewHolder控件对象，不需要重复findViewById
     */
    public static class ViewHolder {
        public View rootView;
        public CircleImageView reader_head_image;
        public TextView reader_name;
        public TextView reader_comment_content;
        public TextView reader_time;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.reader_head_image = (CircleImageView) rootView.findViewById(R.id.reader_head_image);
            this.reader_name = (TextView) rootView.findViewById(R.id.reader_name);
            this.reader_comment_content = (TextView) rootView.findViewById(R.id.reader_comment_content);
            this.reader_time = (TextView) rootView.findViewById(R.id.reader_time);

        }
    }
}
