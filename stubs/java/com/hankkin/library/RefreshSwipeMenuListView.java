/*
 * Stand-in for RefreshSwipeMenuListView (com.hankkin.library), which no registry serves.
 * Written from this app's calls only: a ListView with a refresh header row (pull down at the top)
 * and a load-more footer row (push up at the bottom); a long press on a row opens the row's menu,
 * built by the SwipeMenuCreator, beside the row.
 */
package com.hankkin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RefreshSwipeMenuListView extends ListView {

    /** List modes: refresh and load-more, refresh only, load-more only. */
    public static final int BOTH = 0;
    public static final int HEADER = 1;
    public static final int FOOTER = 2;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final LinearLayout mHeader;
    private final LinearLayout mFooter;
    private final int mPullThreshold;
    private int mMode = BOTH;
    private boolean mShowLoadingIcon = true;
    private boolean mWorking;
    private float mDownY;
    private OnRefreshListener mRefreshListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;

    public RefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 6;
        mHeader = statusRow("正在刷新...");
        mFooter = statusRow("正在加载...");
        addHeaderView(mHeader, null, false);
        addFooterView(mFooter, null, false);
        // A long press opens the row's menu here, as a popup laid over the row's right end. The
        // library instead reveals the menu when the row is swiped sideways.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return showMenu(view, position - getHeaderViewsCount());
            }
        });
    }

    private LinearLayout statusRow(String text) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        ProgressBar icon = new ProgressBar(getContext());
        int size = dp(20);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(dp(8), dp(12), dp(8), dp(12));
        row.addView(label);
        setRowShown(row, false);
        return row;
    }

    private void setRowShown(LinearLayout row, boolean shown) {
        row.getChildAt(0).setVisibility(shown && mShowLoadingIcon ? VISIBLE : GONE);
        row.getChildAt(1).setVisibility(shown ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One of BOTH, HEADER, FOOTER. */
    public void setListViewMode(int mode) {
        mMode = mode;
    }

    /** Whether the refresh/load rows show a spinning icon next to their text. */
    public void setLoading(boolean showIcon) {
        mShowLoadingIcon = showIcon;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    /** Ends the running refresh or load-more and hides its row. */
    public void complete() {
        mWorking = false;
        setRowShown(mHeader, false);
        setRowShown(mFooter, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mWorking && mRefreshListener != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mPullThreshold && mMode != FOOTER && !canScrollVertically(-1)) {
                mWorking = true;
                setRowShown(mHeader, true);
                mRefreshListener.onRefresh();
            } else if (dy < -mPullThreshold && mMode != HEADER && !canScrollVertically(1)) {
                mWorking = true;
                setRowShown(mFooter, true);
                mRefreshListener.onLoadMore();
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean showMenu(View row, final int position) {
        if (mMenuCreator == null || position < 0) {
            return false;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        mMenuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) {
            return false;
        }
        LinearLayout bar = new LinearLayout(getContext());
        final PopupWindow popup = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.getWidth() > 0 ? item.getWidth()
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(row, 0, -row.getHeight(), Gravity.END);
        return true;
    }
}
