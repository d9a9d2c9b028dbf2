package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

/**
 * Shows an expandable adapter's groups and children as the flat rows of a plain list: each group
 * row is followed by its children while the group is open. Groups start closed; toggleGroup opens
 * or closes the group of a row. Changes to the wrapped adapter are passed on.
 */
public class ExpandableListViewDividerAdapter extends BaseAdapter {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private BaseExpandableListAdapter mAdapter;
    private SparseBooleanArray mExpanded = new SparseBooleanArray();

    public ExpandableListViewDividerAdapter(BaseExpandableListAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /** Group and child of a row; child is -1 for a group row. */
    private int[] locate(int position) {
        int row = 0;
        for (int g = 0; g < mAdapter.getGroupCount(); g++) {
            if (row == position) {
                return new int[]{g, -1};
            }
            row++;
            if (mExpanded.get(g)) {
                int children = mAdapter.getChildrenCount(g);
                if (position < row + children) {
                    return new int[]{g, position - row};
                }
                row += children;
            }
        }
        throw new IndexOutOfBoundsException("row " + position);
    }

    /** Opens or closes the group of a group row; returns false for a child row. */
    public boolean toggleGroup(int position) {
        int[] at = locate(position);
        if (at[1] != -1) {
            return false;
        }
        mExpanded.put(at[0], !mExpanded.get(at[0]));
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int g = 0; g < mAdapter.getGroupCount(); g++) {
            count++;
            if (mExpanded.get(g)) {
                count += mAdapter.getChildrenCount(g);
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? mAdapter.getGroup(at[0]) : mAdapter.getChild(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[1] == -1) {
            return mAdapter.getGroupView(at[0], mExpanded.get(at[0]), convertView, parent);
        }
        boolean isLastChild = at[1] == mAdapter.getChildrenCount(at[0]) - 1;
        return mAdapter.getChildView(at[0], at[1], isLastChild, convertView, parent);
    }
}
