/*
 * Stand-in for ExpandTabView (com.warmtel.expandtab), which no registry serves.
 * Written from this app's calls only.
 */
package com.warmtel.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Two lists side by side: parent choices on the left, the chosen parent's children on the right. */
public class PopTwoListView extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String showText, String parentKey, String childrenKey);
    }

    private final ListView mParentList;
    private final ListView mChildList;
    private int mParentPosition;

    public PopTwoListView(Context context) {
        this(context, null);
    }

    public PopTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mParentList = new ListView(context);
        mChildList = new ListView(context);
        addView(mParentList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mChildList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setCallBackAndData(final ExpandPopTabView expandPopTabView, final List<KeyValueBean> parentLists,
                                   final List<? extends List<KeyValueBean>> childrenListLists,
                                   final OnSelectListener selectListener) {
        mParentList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles(parentLists)));
        mParentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showChildren(position, childrenListLists);
            }
        });
        mChildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValueBean child = childrenListLists.get(mParentPosition).get(position);
                expandPopTabView.setTabText(PopTwoListView.this, child.getTitle());
                expandPopTabView.onExpandPopView();
                selectListener.getValue(child.getTitle(), parentLists.get(mParentPosition).getId(), child.getId());
            }
        });
        if (!parentLists.isEmpty()) {
            showChildren(0, childrenListLists);
        }
    }

    private void showChildren(int parentPosition, List<? extends List<KeyValueBean>> childrenListLists) {
        mParentPosition = parentPosition;
        List<KeyValueBean> children = parentPosition < childrenListLists.size()
                ? childrenListLists.get(parentPosition) : new ArrayList<KeyValueBean>();
        mChildList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles(children)));
    }

    private static List<String> titles(List<KeyValueBean> beans) {
        List<String> titles = new ArrayList<>();
        for (KeyValueBean bean : beans) {
            titles.add(bean.getTitle());
        }
        return titles;
    }
}
