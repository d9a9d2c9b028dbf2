/*
 * Base for pull-to-refresh list pages. createView inflates a header bar and a
 * PullToRefreshListView, runs the overridable hooks for the title, list styling and header views,
 * then attaches the subclass's adapter with this fragment as item-click listener. A pull from
 * either end calls isPullToRefresh and then doRequest. Only a pull from the start empties the
 * list, so a pull from the end keeps the existing items.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 自动加载内容安排
 * */
public abstract class BaseListFragment<T> extends HomeFragment_Loading
        implements AdapterView.OnItemClickListener {
    public TextView header_title;
    public TextView header_right;
    public ImageView header_back;
    public RelativeLayout title;
    public PullToRefreshListView refreshListView;
    View view;
    public ListView listView;
    /**
     * 数据源
     */
    public ArrayList<T> list = new ArrayList<>();
    public BaseListViewAdapter<T> adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.heard_ptr_listview, null);
        refreshListView = (PullToRefreshListView) view
                .findViewById(R.id.pre_listview);

        title = (RelativeLayout) view.findViewById(R.id.title);
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_right = (TextView) view.findViewById(R.id.header_right);
        // The right header text starts invisible. Subclasses can reveal it in
        // setTitleTextAndRight, which runs next.
        header_right.setVisibility(View.INVISIBLE);
        setTitleTextAndRight();
        // By default this hides the whole title bar, whatever was set just before. Subclasses
        // override setShowTitle to keep the bar.
        setShowTitle();
        refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                doRequest();
            }
        });
        listView = refreshListView.getRefreshableView();
        setListView();
        // Header views are added before setAdapter, which older ListView versions require.
        addHeaderView();
        adapter = getAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * 设置是否隐藏title
     */
    public void setShowTitle() {
        title.setVisibility(View.GONE);
    }

    /**
     * 设置title文字
     */
    public void setTitleTextAndRight() {

    }

    /**
     * 设置listview属性
     */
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
        // Only a pull from the top clears the data source. A pull from the bottom keeps the
        // current items, so the next request can add more after them.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle taps. Positions count any header
     * views added in addHeaderView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
