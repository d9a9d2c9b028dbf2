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

/** A single list of choices for an ExpandPopTabView tab. */
public class PopOneListView extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String key, String value);
    }

    private final ListView mListView;

    public PopOneListView(Context context) {
        this(context, null);
    }

    public PopOneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the titles of lists; a tap reports the chosen (id, title), names it on the tab and folds it up. */
    public void setCallBackAndData(final List<KeyValueBean> lists, final ExpandPopTabView expandPopTabView,
                                   final OnSelectListener selectListener) {
        List<String> titles = new ArrayList<>();
        for (KeyValueBean bean : lists) {
            titles.add(bean.getTitle());
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValueBean bean = lists.get(position);
                expandPopTabView.setTabText(PopOneListView.this, bean.getTitle());
                expandPopTabView.onExpandPopView();
                selectListener.getValue(bean.getId(), bean.getTitle());
            }
        });
    }
}
