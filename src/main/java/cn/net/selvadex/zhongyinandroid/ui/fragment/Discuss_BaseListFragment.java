/*
 * Base for list screens: it inflates a layout holding a pull-to-refresh list and a publish button
 * and leaves the data work to subclasses. On every pull, isPullToRefresh runs before doRequest, so
 * subclasses can reset state before loading. In createView, setListView, addHeaderView and
 * getAdapter run in that order after listView is obtained and before the adapter is attached. list
 * is the shared data that subclasses fill and the adapter shows.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 论坛的展示页
 */

public abstract class Discuss_BaseListFragment<T> extends HomeFragment_Loading implements AdapterView.OnItemClickListener {
    // 这是一个ListView
    public PullToRefreshListView refreshListView;
    // ListView 对应的view
    public ListView listView;
    // 这是数据的集合
    public ArrayList<T> list = new ArrayList<T>();
    // 封装一个adapter
    public BaseListViewAdapter<T> adapter;

    /**
     * Root of the inflated layout; createView returns it as the fragment's view.
     */
    public View disuss;
    // 发布按钮
    public ImageButton fabu;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        disuss = View.inflate(mMainActivity, R.layout.discuss_listview, null);

        refreshListView = (PullToRefreshListView) disuss.findViewById(R.id.fabu_listview);

        fabu = (ImageButton) disuss.findViewById(R.id.fabu);
        // 发布新文章按钮点击监听
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity();
            }
        });

        // 上拉和下拉都可刷新
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Both pull directions share this listener; the pull direction is read inside
        // isPullToRefresh.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The reset has to come before the request so a pull from the top loads into an
                // empty list.
                isPullToRefresh();
                doRequest();
            }
        });
        // The inner ListView, not the wrapper, is what setListView, the header hook and the
        // adapter work on.
        listView = refreshListView.getRefreshableView();
        setListView();
        //添加头部
        addHeaderView();
        //创建适配器

        adapter = getAdapter();
        // 给ListView 设置适配器
        listView.setAdapter(adapter);
        // Item clicks go to this fragment's onItemClick, which subclasses override.
        listView.setOnItemClickListener(this);
        return disuss;
    }

    // 发布按钮
    public void startNewActivity() {

    }

    /**
     * Removes row dividers and the pressed highlight; subclasses can override this hook.
     */
    public void setListView() {
        listView.setDividerHeight(0);
        listView.setSelector(android.R.color.transparent);
    }

    public void addHeaderView() {

    }

    /**
     * Default only clears the list on a pull from the top; DiscussFragment_Tab overrides it to
     * also reset paging.
     */
    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract BaseListViewAdapter<T> getAdapter();


}
