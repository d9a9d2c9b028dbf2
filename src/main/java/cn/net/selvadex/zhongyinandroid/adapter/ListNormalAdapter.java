/*
 * Builds rows for a list of video items from the item_video layout, each with a ViewHolder that
 * finds its child views once and is stored in the row's tag. The row count is the size of the
 * supplied list. getItem returns null and getItemId returns 0 for every position. getView only
 * creates a row with its holder, or reuses a row and its holder, and then returns it.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;

import java.util.ArrayList;
import java.util.List;

public class ListNormalAdapter extends BaseAdapter {

    public static final String TAG = "ListNormalAdapter";

    private LayoutInflater inflater = null;
    /**
     * Replaced in the constructor by the caller's list, the same object rather than a copy, so
     * changes the caller makes to it change the row count too.
     */
    List<Response_Video_List.DataBean.ListBean> mlist = new ArrayList<>();
    private boolean isFullVideo;
    private Context context;

    public ListNormalAdapter(Context context,List<Response_Video_List.DataBean.ListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mlist = list;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw when the list first asks for its
        // count.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. Because it is inflated with
        // a null parent, layout parameters declared on the XML root are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder created with it, so findViewById is not
            // repeated for it.
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Keeps direct references to the child views of one inflated item_video row.
     */
    class ViewHolder {

        public View rootView;
        public FrameLayout layout_video;
        public ImageView image_bg;
        public TextView title;
        public ImageView image_play;
        public RelativeLayout showview;
        public RelativeLayout layout;
        public TextView praise;
        public TextView heart;
        public TextView comment;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.layout_video = rootView.findViewById(R.id.layout_video);
            this.image_bg = rootView.findViewById(R.id.image_bg);
            this.title = rootView.findViewById(R.id.title);
            this.image_play = rootView.findViewById(R.id.image_play);
            this.showview = rootView.findViewById(R.id.showview);
            this.layout = rootView.findViewById(R.id.layout);
            this.praise = rootView.findViewById(R.id.praise);
            this.heart = rootView.findViewById(R.id.heart);
            this.comment = rootView.findViewById(R.id.comment);
        }
    }
}
