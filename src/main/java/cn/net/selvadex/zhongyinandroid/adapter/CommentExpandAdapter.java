/*
 * Shows a list of ThemeBean comments in an ExpandableListView, with each comment as a group row
 * and the ArrayBean replies from its getArray() list as that group's child rows. Group rows show
 * an avatar loaded by Glide, a nickname, a formatted time, the text and a like toggle whose state
 * is kept per group position in likedGroups. Child rows put the whole reply into one TextView,
 * with the speaker prefix coloured. The add methods change the shared commentBeanList in place and
 * then call notifyDataSetChanged, while refresh() sends that notification through a Handler
 * instead.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ArrayBean;
import cn.net.selvadex.zhongyinandroid.bean.ThemeBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 回复的expandListView的适配器
 *
 */

public class CommentExpandAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "CommentExpandAdapter";
    private int pageIndex = 1;
    private final Handler handler;
    boolean isLike = false;
    private final Set<Integer> likedGroups = new HashSet<>();
    private Context context;
    private List<ThemeBean> commentBeanList;
    private List<ArrayBean> replyBeanList;

    public CommentExpandAdapter(Context context, List<ThemeBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
        // The no-argument Handler binds to the Looper of the thread that builds the adapter, so
        // each message sent by refresh() is handled there and triggers notifyDataSetChanged on
        // that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CommentExpandAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 更新数据显示的方法
     */
    public void refresh() {

        handler.sendMessage(new Message());
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int i) {

        // A null reply list counts as zero children; otherwise the count is the list's size.
        return commentBeanList.get(i).getArray() == null ? 0 : (commentBeanList.get(i).getArray().size() > 0 ? commentBeanList.get(i).getArray().size() : 0);

    }

    @Override
    public ThemeBean getGroup(int i) {
        return commentBeanList.get(i);
    }

    @Override
    public ArrayBean getChild(int i, int i1) {

        return commentBeanList.get(i).getArray().size() > 0 ? commentBeanList.get(i).getArray().get(i1) : commentBeanList.get(i).getArray().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are simply their positions.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groups, boolean b, View convertView, ViewGroup viewGroup) {

        // Views are reused: a freshly inflated row gets a GroupHolder stored as its tag, and a
        // recycled row takes its holder back from that tag.
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, viewGroup, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The row is cleared first, so a recycled view does not keep the previous group's data.
        holder.tv_name.setText("");
        holder.tv_time.setText("");
        holder.tv_content.setText("");
        // Cancelling any pending Glide load first keeps a slow request for an earlier group from
        // landing on this row after it is rebound.
        Glide.with(context).clear(holder.logo);
        holder.logo.setImageResource(R.drawable.my_head_default);
        ThemeBean.FromBean uu = commentBeanList.get(groups).getFrom();
        if (uu != null) {
            // With no uid, the default head image set above stays in place.
            if (uu.getUid() != null) {

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.my_head_default);
                Glide.with(context)
                        .load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(uu.getUid()))
                        .apply(options)
                        .into(holder.logo);
            }

            holder.tv_name.setText(uu.getNickname());
            // getTime() holds seconds as a numeric string, and it is scaled to milliseconds for
            // Date. For example, "1500000000" becomes 1500000000000 ms. A non-numeric string
            // throws NumberFormatException.
            holder.tv_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(commentBeanList.get(groups).getTime()) * 1000)));

            holder.tv_content.setText(commentBeanList.get(groups).getText());
        }

        final GroupHolder finalHolder = holder;
        // A new listener is set on every bind. The like state is kept per group position, and the
        // colour is restored when a view is recycled.
        if (likedGroups.contains(groups)) {
            holder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));
        } else {
            holder.iv_like.clearColorFilter();
        }
        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // remove() returns true only if the group was already liked. That case un-likes
                // it; otherwise the position is added and the icon turns red.
                if (likedGroups.remove(groups)) {
                    isLike = false;
                    finalHolder.iv_like.setColorFilter(Color.parseColor("#aaaaaa"));

                } else {

                    likedGroups.add(groups);
                    isLike = true;
                    finalHolder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));

                }

            }
        });


        return convertView;
    }

    @Override
    public View getChildView(int groups, int child, boolean b, View convertView, ViewGroup viewGroup) {

        // Child rows reuse views the same way group rows do, with the ChildHolder kept in the
        // row's tag.
        ChildHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ChildHolder) convertView.getTag();

        }

        // The text is cleared first, so a recycled view does not keep its old text.
        holder.tv_name.setText("");
        // With no sender the row stays blank, and the same holds when a recipient exists but has
        // no nickname.
        if (commentBeanList.get(groups).getArray().get(child).getFrom() != null) {

            String user = commentBeanList.get(groups).getArray().get(child).getFrom().getNickname();

            ArrayBean.ToBeanX toBean = commentBeanList.get(groups).getArray().get(child).getTo();

            // With a named recipient the text reads "sender: 回复recipient:  text"; without one it
            // reads "sender:  text".
            if (toBean != null) {

                if (toBean.getNickname() != null) {

                    ArrayBean bean = commentBeanList.get(groups).getArray().get(child);

                    ArrayBean.FromBeanX fromBeanX = bean.getFrom();

                    StringBuffer sp = new StringBuffer();
                    sp.append(fromBeanX.getNickname());
                    sp.append(": 回复");

                    sp.append(toBean.getNickname() + ": ");


                    sp.append(" " + bean.getText());//谁->回复->对话人->内容

                    // The 5 covers ": 回复" minus its trailing space plus the ":" after the
                    // recipient, so the colour ends on that colon. For example, "Ann" and "Bo"
                    // give 3+2+5=10, which colours "Ann: 回复Bo:".
                    int nickNameLength = fromBeanX.getNickname().length() + toBean.getNickname().length() + 5;//昵称的长度

                    SpannableString sp2 = new SpannableString(sp.toString());
                    sp2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                            0, nickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_name.setText(sp2);

                }


            } else {

                ArrayBean bean = commentBeanList.get(groups).getArray().get(child);

                ArrayBean.FromBeanX fromBeanX = bean.getFrom();

                StringBuffer sp = new StringBuffer();
                sp.append(fromBeanX.getNickname());
                sp.append(":");
                sp.append(" " + bean.getText());


                // The 2 covers the ":" and the space that follows it. For example, "Ann" gives 5,
                // which colours "Ann: ".
                int nickNameLength = fromBeanX.getNickname().length() + 2;//昵称的长度

                SpannableString sp2 = new SpannableString(sp.toString());

                sp2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                        0, nickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tv_name.setText(sp2);
            }


        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * 刷新评论回复的数据
     */
    public void addTheCommentData(ThemeBean commentDetailBean) {
        if (commentDetailBean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }

        commentBeanList.add(commentDetailBean);
        notifyDataSetChanged();
    }

    /**
     * 刷新回复回复的数据
     *
     * @param replyDetailBean
     * @param groupPosition
     */
    public void addTheReplyData(ArrayBean replyDetailBean, int groupPosition) {
        if (replyDetailBean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + replyDetailBean.toString());
        if (commentBeanList.get(groupPosition).getArray() != null) {
            commentBeanList.get(groupPosition).getArray().add(replyDetailBean);
        } else {

            List<ArrayBean> replyList = new ArrayList<>();
            replyList.add(replyDetailBean);
            commentBeanList.get(groupPosition).setArray(replyList);
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces a group's replies: an existing list is cleared and refilled with copies of the
     * given elements, so it keeps its identity, while a null list is replaced by the given list
     * object itself.
     */
    private void addReplyList(List<ArrayBean> replyBeanList, int groupPosition) {
        if (commentBeanList.get(groupPosition).getArray() != null) {
            commentBeanList.get(groupPosition).getArray().clear();
            commentBeanList.get(groupPosition).getArray().addAll(replyBeanList);

        } else {

            commentBeanList.get(groupPosition).setArray(replyBeanList);
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the row's child views, looked up once per inflation, so that rebinding skips
     * findViewById.
     */
    private class GroupHolder {
        private CircleImageView logo;
        private TextView tv_content, tv_name, tv_time;
        private ImageView iv_like;

        public GroupHolder(View view) {

            logo = (CircleImageView) view.findViewById(R.id.comment_item_logo);
            tv_content = (TextView) view.findViewById(R.id.comment_item_content);
            tv_name = (TextView) view.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) view.findViewById(R.id.comment_item_time);
            iv_like = (ImageView) view.findViewById(R.id.comment_item_like);
        }
    }


    /**
     * Caches the reply row's two TextViews; only tv_name is written in getChildView.
     */
    private class ChildHolder {

        private TextView tv_name, tv_content;

        public ChildHolder(View view) {


            tv_name = view.findViewById(R.id.reply_item_user);
            tv_content = view.findViewById(R.id.reply_item_content);


        }
    }
}
