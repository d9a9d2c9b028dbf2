/*
 * Builds one answer row whose text collapses to 5 lines and can be expanded with an animation.
 * bindData fills the name, time, answer text and avatar, then measures the text twice through
 * layout listeners to find its collapsed and full heights. Those heights are stored in the tags of
 * the time and content views. setAnim reads and swaps them on each click of the toggle view. The
 * toggle is wired only when the full text is taller than 5 lines.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class Answer_ViewHolder extends BaseViewHolder<Response_Answer.DataBean.ListBean> {

    private ViewHolder viewHolder;
    private View view;
    int i=0;

    @Override
    public View initHolderView() {
        this.view = View.inflate(MyApplication.appContext, R.layout.qa_detail_recommend, null);
        this.viewHolder = new ViewHolder(view);

        return view;
    }

    @Override
    public void bindData(Response_Answer.DataBean.ListBean data) {

        i++;
        viewHolder.name.setText(data.name);
        viewHolder.time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time)*1000)));
        viewHolder.content.setText(data.answer);
        // Resetting to WRAP_CONTENT and 5 lines undoes any fixed height or expansion left over
        // from this row's previous item, so the first measurement sees the collapsed height.
        final ViewGroup.LayoutParams contentParams = viewHolder.content.getLayoutParams();
        contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.content.setLayoutParams(contentParams);
        viewHolder.content.setMaxLines(5);
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(data.uid),viewHolder.image, ImageLoaderOptions.fadein_options);
        // Two chained one-shot listeners measure the text. The first reads the 5-line height and
        // then lifts the line limit. The second reads the full height after that relayout.
        viewHolder.content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    //测量出textview最小高度
                    @Override
                    public void onGlobalLayout() {

                        // Removed at once so it fires only once per bind instead of on every later
                        // layout.
                        viewHolder.content.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        final int minheight=viewHolder.content.getHeight();
                        // The collapsed height goes in time's tag and the full height in content's
                        // tag; setAnim relies on both.
                        viewHolder.time.setTag(minheight);
                        viewHolder.content.setMaxLines(Integer.MAX_VALUE);
                        viewHolder.content.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    //测量出全文高度
                                    @Override
                                    public void onGlobalLayout() {

                                        viewHolder.content.getViewTreeObserver()
                                                .removeGlobalOnLayoutListener(this);
                                        final int maxheight=viewHolder.content.getHeight();
                                        viewHolder.content.setTag(maxheight);
                                        final ViewGroup.LayoutParams layoutParams = viewHolder.content.getLayoutParams();
                                        // The height is pinned to the collapsed value, so lifting
                                        // the line limit does not yet show the full text.
                                        layoutParams.height = minheight;
                                        viewHolder.content.setLayoutParams(layoutParams);
                                        // Equal heights mean the text already fits in 5 lines, so
                                        // the toggle shows a fixed label and its click listener is
                                        // removed.
                                        if(minheight==maxheight) {
                                            viewHolder.zhuanfa_times.setTag("已显示全部");
                                            viewHolder.zhuanfa_times.setText((String) viewHolder.zhuanfa_times.getTag());
                                            viewHolder.zhuanfa_times.setOnClickListener(null);
                                        }else {
                                            viewHolder.zhuanfa_times.setText("展开");
                                            viewHolder.comments_times.setTag(true);
                                            setAnim();
                                        }
                                    }
                                });

                    }
                });

    }

    /**
     * Each click animates the content height from time's tag to content's tag over 500 ms, then
     * swaps the two tags so the next click goes the other way. For example, with collapsed 100 and
     * full 300, the first click animates 100 to 300. The tags become content=100 and time=300, and
     * since 300 > 100 the label becomes collapse. The second click animates 300 to 100, and the
     * label becomes expand.
     */
    private void setAnim() {
        viewHolder.zhuanfa_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int tag = (int) viewHolder.content.getTag();
                ValueAnimator valueAnimator = ValueAnimator.ofInt((int) viewHolder.time.getTag(), (int) viewHolder.content.getTag()).setDuration(500);
                viewHolder.content.setTag(viewHolder.time.getTag());
                viewHolder.time.setTag(tag);
                if (tag > (int) viewHolder.content.getTag()) {
                    viewHolder.zhuanfa_times.setText("收起");
                } else {
                    viewHolder.zhuanfa_times.setText("展开");
                }
                valueAnimator.start();

                // Each animation frame sets the content height to the current animated value,
                // which produces the visible expand or collapse.
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final ViewGroup.LayoutParams layoutParams = viewHolder.content.getLayoutParams();
                        layoutParams.height = (int) animation.getAnimatedValue();
                        viewHolder.content.setLayoutParams(layoutParams);

                    }
                });
            }
        });
    }



    public static class ViewHolder {
        public View rootView;
        public CircleImageView image;
        public TextView name;
        public TextView time;
        public TextView content;
        public TextView praise_times;
        public TextView comments_times;
        public TextView favourite_times;
        public TextView zhuanfa_times;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.image = (CircleImageView) rootView.findViewById(R.id.image);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.content = (TextView) rootView.findViewById(R.id.content);
            this.praise_times = (TextView) rootView.findViewById(R.id.praise_times);
            this.comments_times = (TextView) rootView.findViewById(R.id.comments_times);
            this.favourite_times = (TextView) rootView.findViewById(R.id.favourite_times);
            this.zhuanfa_times = (TextView) rootView.findViewById(R.id.zhuanfa_times);
        }
    }
}
