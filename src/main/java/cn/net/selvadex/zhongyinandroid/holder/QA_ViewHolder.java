/*
 * Fills one question-and-answer list row: initHolderView inflates the item layout and caches its
 * views, and bindData writes the title, a category label derived from keywords in the title, the
 * intro text and two count fields. The cached holder is assigned only in initHolderView, so that
 * call has to come first.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Q;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class QA_ViewHolder extends BaseViewHolder<Response_Q.DataBean.ListBean> {

    private ViewHolder viewHolder;
    private View view;
    @Override
    public View initHolderView() {

        view = View.inflate(MyApplication.appContext, R.layout.item_q, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Response_Q.DataBean.ListBean data) {

        viewHolder.title.setText(data.title);
        // Each matching contains check sets type, the later match winning; a title without any
        // phrase shows the fallback label; a null title throws before this point.
        String type = new String("");
        // Worked case: a title containing 成人钢琴 also contains 钢琴, so it passes both checks and ends
        // as 成人钢琴. A title with both 吉他 and 声乐 ends as 声乐, because that check runs later.
        if (data.title.contains("钢琴")) {
            type = "钢琴";
        }
        if (data.title.contains("吉他")) {
            type = "吉他";
        }
        if (data.title.contains("声乐")) {
            type = "声乐";
        }
        if (data.title.contains("乐理")) {
            type = "乐理";
        }
        if (data.title.contains("作词")) {
            type = "作词";
        }
        if (data.title.contains("作曲")) {
            type = "作曲";
        }
        if (data.title.contains("成人钢琴")) {
            type = "成人钢琴";
        }
        // The fallback label applies only when no earlier check matched.
        if (data.title.contains("即兴伴奏"))
            type = "即兴伴奏";
        else if (type.isEmpty()) type = "相似问题";

        // type is never empty here: every path leaves it holding either a matched keyword or the
        // fallback label.
        viewHolder.type.setText(type);

        // The intro and the two count fields go to setText as they are, with no formatting.
        viewHolder.content.setText(data.intro);
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.favourite_times.setText(data.like);
    }

    /**
     * Holds every child view of the item layout, each found once when the row is inflated.
     * bindData writes only to title, type, content, pinglun_times and favourite_times.
     */
    class ViewHolder {
        public View rootView;
        public TextView name;
        public TextView time;
        public ImageView image;
        public TextView title;
        public TextView type;
        public TextView content;
        public LinearLayout image_content;
        public TextView zhuanfa_times;
        public TextView dianzan_times;
        public TextView pinglun_times;
        public TextView favourite_times;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.name = rootView.findViewById(R.id.name);
            this.time = rootView.findViewById(R.id.time);
            this.image = rootView.findViewById(R.id.image);
            this.title = rootView.findViewById(R.id.title);
            this.type = rootView.findViewById(R.id.type);
            this.content = rootView.findViewById(R.id.content);
            this.image_content = rootView.findViewById(R.id.image_content);
            this.zhuanfa_times = rootView.findViewById(R.id.zhuanfa_times);
            this.dianzan_times = rootView.findViewById(R.id.dianzan_times);
            this.pinglun_times = rootView.findViewById(R.id.pinglun_times);
            this.favourite_times = rootView.findViewById(R.id.favourite_times);
        }

    }

}
