/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
 * Written from this app's calls only: a FrameLayout around the content view that starts a refresh
 * when the content is pulled down at its top and a load-more when it is pushed up at its bottom.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike SmartRefreshLayout, which moves the content with the finger and starts a refresh or
 * load-more on release past the header or footer height, this stub never moves the content: it
 * starts one during the move once the drag passes four touch slops, and the header or footer
 * simply turns visible until the matching finish call hides it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private TextView mNoMoreView;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addEdgeView(footer.getView(), Gravity.BOTTOM);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) {
                    mRefreshing = false;
                    mRefreshHeader.onRefreshStateChanged(false);
                    mRefreshHeader.getView().setVisibility(GONE);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoading();
            }
        }, delayed);
        return this;
    }

    /** Ends the load-more at once and stops offering more: the footer says there is no more data. */
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        stopLoading();
        mNoMoreData = true;
        if (mNoMoreView == null) {
            mNoMoreView = new TextView(getContext());
            mNoMoreView.setGravity(Gravity.CENTER);
            mNoMoreView.setPadding(0, mTouchSlop * 2, 0, mTouchSlop * 2);
            mNoMoreView.setText("没有更多数据了");
            addEdgeView(mNoMoreView, Gravity.BOTTOM);
        }
        mNoMoreView.setVisibility(VISIBLE);
        return this;
    }

    private void stopLoading() {
        if (mLoading) {
            mLoading = false;
            mRefreshFooter.onLoadingStateChanged(false);
            mRefreshFooter.getView().setVisibility(GONE);
        }
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** The first child that is neither header nor footer: the scrolling content. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                    && (mRefreshFooter == null || child != mRefreshFooter.getView()) && child != mNoMoreView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleDrag(event);
        return true;
    }

    /** Follows a drag; returns true when it started a refresh or a load-more. */
    private boolean handleDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        View content = getContentView();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || content == null || mRefreshing || mLoading) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop * 4 && !content.canScrollVertically(-1) && mRefreshListener != null) {
            startRefresh();
            return true;
        }
        if (dy < -mTouchSlop * 4 && !content.canScrollVertically(1) && mLoadmoreListener != null && !mNoMoreData) {
            startLoadmore();
            return true;
        }
        return false;
    }

    private void startRefresh() {
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addEdgeView(mRefreshHeader.getView(), Gravity.TOP);
        }
        mRefreshing = true;
        mRefreshHeader.getView().setVisibility(VISIBLE);
        mRefreshHeader.onRefreshStateChanged(true);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (mRefreshFooter == null) {
            setRefreshFooter(new BallPulseFooter(getContext()));
        }
        mLoading = true;
        mRefreshFooter.getView().setVisibility(VISIBLE);
        mRefreshFooter.onLoadingStateChanged(true);
        mLoadmoreListener.onLoadmore(this);
    }
}
