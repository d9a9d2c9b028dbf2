/*
 * Turns an expanded-group adapter's rows into tappable group headers and swipeable rows.
 * performItemClick lets the adapter open or close group rows before normal item clicks run.
 * onTouchEvent compares the up point with the down point to show or hide a row's delete view, and
 * keeps the one open view in openDelete.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * List for an ExpandableListViewDividerAdapter: a tap on a group row opens or closes the group,
 * and swiping a row to the left shows its delete button (R.id.delete), swiping right hides it.
 * Only one row shows its delete button at a time.
 */
public class SwipeExpandableListView extends ListView {
    private int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View openDelete;

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        ListAdapter adapter = getAdapter();
        // toggleGroup returns false for child rows, which then reach the usual item click
        // listener.
        if (adapter instanceof ExpandableListViewDividerAdapter
                && ((ExpandableListViewDividerAdapter) adapter).toggleGroup(position)) {
            return true;
        }
        return super.performItemClick(view, position, id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A swipe acts on the row under the finger at touch down, wherever the finger
                // ends.
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // A swipe needs more than three touch slops of sideways travel (over 24 px with an
                // 8 px slop) and more sideways than vertical movement.
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && downPosition != INVALID_POSITION) {
                    // ListView children are only the visible rows, so the adapter position is
                    // shifted by the first visible one.
                    View row = getChildAt(downPosition - getFirstVisiblePosition());
                    View delete = row == null ? null : row.findViewById(R.id.delete);
                    if (delete != null) {
                        if (openDelete != null) {
                            openDelete.setVisibility(GONE);
                        }
                        delete.setVisibility(dx < 0 ? VISIBLE : GONE);
                        openDelete = dx < 0 ? delete : null;
                        // Turns the up into a cancel before ListView sees it, so the swipe does
                        // not also count as a tap on the row.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
