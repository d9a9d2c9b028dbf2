/*
 * Base for list pages shown as the success state of BaseFragment_Loading. getSuccessView builds a
 * pull-to-refresh list inside a frame layout that also holds a text view, runs the list-styling
 * and header hooks, and attaches the subclass's adapter with this fragment as click listener. A
 * pull from either end calls isPullToRefresh and then doRequest, and only a pull from the start
 * empties the list.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 自动加载内容安排
 */
public abstract class BaseListFragment_Collection<T> extends BaseFragment_Loading implements AdapterView.OnItemClickListener {
    /**
     * Text view from the same frame layout. This class only looks it up and leaves its use to
     * subclasses.
     */
    public TextView textView;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    /**
     * 数据源
     */
    public ArrayList<T> list = new ArrayList<T>();
    public BaseListViewAdapter<T> adapter;
    public FrameLayout frameLayout;

    @Override
    public View getSuccessView(LayoutInflater inflater) {

        frameLayout = (FrameLayout) inflater.inflate(R.layout.collection_ptr_listview, null);
        refreshListView = (PullToRefreshListView) frameLayout.findViewById(R.id.listview);
        textView = (TextView) frameLayout.findViewById(R.id.text);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            // 下拉刷新接口
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                doRequest();
            }
        });
        listView = refreshListView.getRefreshableView();
        setListView();
        // Headers go in before setAdapter, which older ListView versions require.
        addHeaderView();
        adapter = getAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return frameLayout;
    }

    public void setListView() {
        listView.setDividerHeight(0);
        listView.setSelector(android.R.color.transparent);
    }

    /**
     * 子类如果有headerView ,重载此方法
     */
    public void addHeaderView() {

    }

    public abstract BaseListViewAdapter<T> getAdapter();

    /**
     * 如果是下拉刷新或者点击页面重新加载时 执行此方法
     */
    public void isPullToRefresh() {
        // A pull from the top clears the data before the request. A pull from the bottom keeps it,
        // so results can be added after the current items.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
