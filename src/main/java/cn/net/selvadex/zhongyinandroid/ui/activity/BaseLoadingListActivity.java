/*
 * A generic pull-to-refresh list screen built as the loading page's success view. getSuccessView
 * registers a local broadcast receiver and inflates the list layout, then calls the hooks in a
 * fixed order: getIntentdata, setTitleTextAndRight, addHeaderView and getAdapter. A pull in either
 * direction calls isPullToRefresh and then doRequest, and the broadcast also triggers doRequest.
 * The list field holds items for subclasses and is cleared only on a pull from the start.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public abstract class BaseLoadingListActivity<T> extends BaseLoadingActivity implements AdapterView.OnItemClickListener {
    public View view;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    public ImageView header_back;
    public ImageView header_right;
    public TextView header_title;
    public TextView text;
    public ArrayList<T> list = new ArrayList<T>();
    public BaseListViewAdapter<T> adapter;

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;

    @Override
    public View getSuccessView() {

        // Registered with the application-wide local manager, so a broadcast of this action from
        // anywhere in the app reloads the list; the receiver is removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("detele.complete.LOCAL_BROADCAST");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.appContext);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

        // Runs before the layout is inflated, so an override can read intent data but cannot use
        // any of the views.
        getIntentdata();
        view = layoutInflater.inflate(R.layout.activity_ptr_listview, null);

        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseLoadingListActivity.this.finish();
            }
        });

        header_title = (TextView) view.findViewById(R.id.header_title);
        text = (TextView) view.findViewById(R.id.text);
        // header_title and text are assigned by this point, but header_right is assigned only
        // afterwards, so an override cannot use it here.
        setTitleTextAndRight();
        header_right = (ImageView) view.findViewById(R.id.header_right);

        refreshListView = (PullToRefreshListView) view.findViewById(R.id.activity_listview);
        // BOTH lets the user refresh by pulling from the top or from the bottom.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        isPullToRefresh();
                        doRequest();
                    }
                });
        listView = refreshListView.getRefreshableView();

        addHeaderView();

        adapter = getAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    public void getIntentdata() {
    }

    public void setTitleTextAndRight() {
    }

    public void isPullToRefresh() {
        // A pull from the start clears the list, so the next load replaces the items; a pull from
        // the end keeps them, so new results are added after them.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }
    }

    public void addHeaderView() {
    }

    public abstract BaseListViewAdapter<T> getAdapter();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set only in getSuccessView, so this check covers an activity destroyed
        // before its success view was built.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads on every matching broadcast without reading the intent.
            doRequest();
        }
    }
}
