/*
 * Base for pull-to-refresh list screens shown inside the loading page of PracticeFragment_Loading.
 * createView inflates the list layout, puts an image row at the top of the list, and sends every
 * pull, from either end, through isPullToRefresh and then doRequest. Subclasses supply the adapter
 * and the request, and may override setListView, addHeaderView, isPullToRefresh and onItemClick.
 * The view fields stay null until createView has run, so anything that touches them must come
 * after it.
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

public abstract class PracticeBaseListFragment<T> extends PracticeFragment_Loading implements AdapterView.OnItemClickListener {


    public ImageView top_bg;
    public ImageView header_back;
    public RelativeLayout title;
    public TextView header_title;
    public TextView header_right;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    public BaseListViewAdapter<T> adapter;
    public TextView text;
    public View topview;


    /**
     * Data shown by the adapter; a subclass that declares its own list field hides this one, and
     * its adapter and requests then use the subclass list.
     */
    public ArrayList<T> list = new ArrayList();


    public abstract BaseListViewAdapter<T> getAdapter();

    View view;

    //加载完毕后，加载本页面
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.heard_ptr_listview, null);
         topview = inflater.inflate(R.layout.item_img, null);

        top_bg= (ImageView) topview.findViewById(R.id.image);
         refreshListView = (PullToRefreshListView) view.findViewById(R.id.pre_listview);
         title = (RelativeLayout) view.findViewById(R.id.title);
         header_back = (ImageView) view.findViewById(R.id.header_back);
         header_title = (TextView) view.findViewById(R.id.header_title);
         header_right = (TextView) view.findViewById(R.id.header_right);

        text = (TextView) view.findViewById(R.id.text);
         header_right.setVisibility(View.INVISIBLE);

        // BOTH lets the user pull down to reload and pull up for more; one listener handles both,
        // and isPullToRefresh tells them apart by the current mode.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                doRequest();
            }
        });
        listView = refreshListView.getRefreshableView();
        listView.addHeaderView(topview);
        setListView();

        // Header rows are added before setAdapter, because older ListView versions reject headers
        // added after an adapter is set.
        addHeaderView();
        adapter = getAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    //隐藏标题栏
    public void setShowTitle() {
        title.setVisibility(View.GONE);
    }


    public void setListView() {
        listView.setDividerHeight(0);//设置分割线为0
        listView.setSelector(android.R.color.transparent);
    }

    public void addHeaderView() {

    }

    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
