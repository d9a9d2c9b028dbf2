/*
 * Shows every adapter item as a child view in one row and scrolls the row sideways by shifting the
 * children rather than scrolling the view itself. fillViews rebuilds all children when an adapter
 * is set or reports a change. onMeasure and onLayout then place the children left to right,
 * shifted by mScrollX, and compute mMaxScrollX. One GestureDetector receives touches from both
 * onInterceptTouchEvent and onTouchEvent: a mostly horizontal drag moves the row through
 * scrollRow, and a tap hit-tests the children. No item is skipped, so a child's index equals its
 * adapter position.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * List laid out in one horizontal row that scrolls sideways with the finger. Every adapter item
 * gets a view (the lists it is used for are short); a tap on an item reports it to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Scroll distance in pixels. scrollRow keeps it between 0 and mMaxScrollX, and onLayout
     * subtracts it from each child's left.
     */
    private int mScrollX;
    /**
     * Content width plus padding minus the view width, never below 0. It is set only in onLayout,
     * so it is 0 before the first layout and nothing can scroll then.
     */
    private int mMaxScrollX;
    private boolean mScrolling;
    private final GestureDetector mGestureDetector;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so moving the finger 10 px left
                // gives 10 and moves the content 10 px left. Only a mostly horizontal move starts
                // the drag; the parent is then told not to intercept, while vertical moves stay
                // available to it.
                if (!mScrolling && Math.abs(distanceX) > Math.abs(distanceY)) {
                    mScrolling = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mScrolling) {
                    scrollRow((int) distanceX);
                }
                return mScrolling;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child edges already include the scroll offset, so the tap's x in view
                    // coordinates compares with them directly.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrollX = 0;
        fillViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position starts at the left edge. */
    @Override
    public void setSelection(int position) {
        // position is used as a child index. dx is the child's current distance from the left
        // padding, so scrolling by it brings the child to the padding unless clamping to
        // mMaxScrollX stops it sooner.
        View child = getChildAt(position);
        if (child != null) {
            scrollRow(child.getLeft() - getPaddingLeft());
        }
    }

    private void fillViews() {
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // getView gets no view to reuse, so every item is inflated again on each refresh.
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    private void scrollRow(int dx) {
        // Example: mScrollX 50, mMaxScrollX 100 and dx 80 give 100 and an offset of -50, so every
        // child moves 50 px left.
        int newScrollX = Math.max(0, Math.min(mMaxScrollX, mScrollX + dx));
        int offset = mScrollX - newScrollX;
        mScrollX = newScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(offset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Only a positive fixed width is applied exactly. WRAP_CONTENT and MATCH_PARENT both
            // let the child pick its own width, because the row puts no limit on width.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children go to their unscrolled position minus mScrollX, so the offsets from
            // scrollRow survive a relayout.
            child.layout(left - mScrollX, getPaddingTop(), left - mScrollX + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Example: children 300 px wide in total, 10 px padding on each side and a 200 px view.
        // left ends at 310, so the maximum is 310 + 10 - 200 = 120.
        mMaxScrollX = Math.max(0, left + getPaddingRight() - (r - l));
        // If the content got narrower, this pulls the row back so it does not end past the right
        // edge.
        if (mScrollX > mMaxScrollX) {
            scrollRow(mMaxScrollX - mScrollX);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mScrolling = false;
        }
        // Once a horizontal drag is recognised, returning true takes the rest of the gesture away
        // from the children.
        mGestureDetector.onTouchEvent(ev);
        return mScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return true;
    }
}
