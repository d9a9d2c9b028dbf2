/*
 * Lays out comment replies as colored text lines in a ListView driven by an inner adapter. The
 * setters store names, colors and strings, and LineAdapter builds each line from their current
 * values. setData swaps the list and refreshes it. A tap first passes through dispatchTouchEvent,
 * which records the down point. The item click listener then turns that point into a character
 * offset in the line and compares it with the lengths of the name parts to choose a callback.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the replies under a comment, one line each: "nickname: comment", or "nickname 回复
 * tonickname: comment" for a reply to someone. At most maxlines replies are shown; when there are
 * more, a last line with moreStr follows. The list is as tall as its lines, for use inside a
 * scrolling row. A tap on a name reports that name, a tap elsewhere on a line reports the reply,
 * and a tap on the more line reports onOtherClick.
 */
public class CommentListTextView extends ListView {
    /**
     * With this default there is never a more line; setMaxlines turns it on.
     */
    private int mMaxlines = Integer.MAX_VALUE;
    private String mMoreStr = "";
    private String mTalkStr = "";
    private int mNameColor = 0xFF000000;
    private int mCommentColor = 0xFF000000;
    private int mTalkColor = 0xFF000000;
    /**
     * This is the list passed to setData itself, not a copy; it must not be null, since hasMore
     * reads its size.
     */
    private List<CommentInfo> mInfos = new ArrayList<>();
    private onCommentListener mListener;
    private final LineAdapter mAdapter = new LineAdapter();
    private float mDownX;
    private float mDownY;

    public interface onCommentListener {
        void onNickNameClick(int position, CommentInfo mInfo);

        void onToNickNameClick(int position, CommentInfo mInfo);

        void onCommentItemClick(int position, CommentInfo mInfo);

        void onOtherClick();
    }

    public static class CommentInfo {
        private int id;
        private String comment;
        private String nickname;
        private String tonickname;

        public CommentInfo setID(int id) {
            this.id = id;
            return this;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLineClick((TextView) view, position);
            }
        });
    }

    /**
     * The setters only store values; rows show them when they are next built, for example after
     * setData.
     */
    public void setMaxlines(int maxlines) {
        mMaxlines = maxlines;
    }

    public void setMoreStr(String moreStr) {
        mMoreStr = moreStr;
    }

    public void setTalkStr(String talkStr) {
        mTalkStr = talkStr;
    }

    public void setNameColor(int color) {
        mNameColor = color;
    }

    public void setCommentColor(int color) {
        mCommentColor = color;
    }

    public void setTalkColor(int color) {
        mTalkColor = color;
    }

    public void setonCommentListener(onCommentListener listener) {
        mListener = listener;
    }

    public void setData(List<CommentInfo> infos) {
        mInfos = infos;
        mAdapter.notifyDataSetChanged();
    }

    private boolean hasMore() {
        // With maxlines 3 and five replies, this is true: there are four rows, and the last one is
        // the more line.
        return mInfos.size() > mMaxlines;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is kept in the list's coordinates; onLineClick subtracts the line's
            // left and top to reach the line's own coordinates.
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onLineClick(TextView line, int position) {
        if (mListener == null) {
            return;
        }
        // Rows past the replies and the more line both report onOtherClick.
        if (position >= mInfos.size() || (hasMore() && position == mMaxlines)) {
            mListener.onOtherClick();
            return;
        }
        CommentInfo info = mInfos.get(position);
        // Gives the character index under the down point, measured on the same text that getView
        // built.
        int offset = line.getOffsetForPosition(mDownX - line.getLeft(), mDownY - line.getTop());
        int nameEnd = length(info.nickname);
        int toStart = nameEnd + length(mTalkStr);
        // Offsets follow getView's order: name, talk string, target name, colon, comment. With a
        // 3-letter name, a 4-character talk string and a 3-letter target, 0–2 is the name, 7–9 the
        // target, and 3–6 or 10 onward go to the comment callback. Each callback gets the reply's
        // id, not its row, as the position argument.
        if (offset < nameEnd) {
            mListener.onNickNameClick(info.id, info);
        } else if (info.tonickname != null && offset >= toStart && offset < toStart + info.tonickname.length()) {
            mListener.onToNickNameClick(info.id, info);
        } else {
            mListener.onCommentItemClick(info.id, info);
        }
    }

    private static int length(String s) {
        return s == null ? 0 : s.length();
    }

    private static void append(SpannableStringBuilder builder, String text, int color) {
        // A null part adds nothing, so a reply without a name still shows its colon and comment.
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        // The span is exclusive at both ends, so text appended later does not take on this color.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with a large at-most height so the list is as tall as all its lines.
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class LineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hasMore() ? mMaxlines + 1 : mInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return position < mInfos.size() ? mInfos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the old line view; only TextViews are ever created here, so the cast holds.
            TextView line = convertView == null ? new TextView(getContext()) : (TextView) convertView;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (hasMore() && position == mMaxlines) {
                // The more line takes the talk color.
                append(builder, mMoreStr, mTalkColor);
            } else {
                CommentInfo info = mInfos.get(position);
                append(builder, info.nickname, mNameColor);
                if (info.tonickname != null) {
                    append(builder, mTalkStr, mTalkColor);
                    append(builder, info.tonickname, mNameColor);
                }
                append(builder, "：", mCommentColor);
                append(builder, info.comment, mCommentColor);
            }
            line.setText(builder);
            return line;
        }
    }
}
