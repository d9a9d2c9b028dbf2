/*
 * Supplies a generic pull-to-refresh list screen with a title bar and a header for search and a
 * recommendation, leaving data loading and the adapter to subclasses. createView is reached
 * through NewsFragment_Loading. It inflates both layouts, wires clicks, adds the header row and
 * attaches the adapter that getAdapter returns. A pull in either direction runs isPullToRefresh
 * and then doRequest, so a subclass decides whether the list is cleared before new rows arrive.
 * The share label opens a one-key share panel; subclasses extend onClick and onItemClick for the
 * rest.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 上拉加载,下拉刷新,点击上面的分享按钮可以分享
 *
 * @param <T> 把泛型当参数，方便创建adapter
 */
public abstract class NewsBaseListFragment<T> extends NewsFragment_Loading implements AdapterView.OnItemClickListener, View.OnClickListener {
    public PullToRefreshListView refreshListView;
    public ListView listView;//这是用pull库捆绑查找控件
    public BaseListViewAdapter<T> adapter;
    /**
     * Backing rows for the adapter; a pull from the top empties it through isPullToRefresh.
     */
    public ArrayList<T> list = new ArrayList<>();//用来存储bean类的对象集合

    public ImageView header_back;//左侧返回图标
    public TextView header_title;//中间标题
    public TextView header_right;//右边文字_分享
    View view;


    public ImageView recomment_img;//图标的推荐图与标题
    public TextView title;//推荐标题

    public EditText search_text;//搜索文字
    public ImageView search ;//搜索按钮

    public TextView dianzan_times;//点赞次数
    public TextView pinglun_times;//评论次数
    public TextView favourite_times;//收藏次数
    public  View recommentview ;//搜索与推荐模块

    public LinearLayout recomment;


    /**
     * 需要在实现类中获取adapter,在doRequest()中做上拉加载更多
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // here.
        view = inflater.inflate(R.layout.heard_ptr_listview, null);
        // A view separate from the page layout. addHeaderView makes it the list's header row, so
        // its search and recommendation widgets scroll with the rows.
        recommentview = inflater.inflate(R.layout.recomment,null);
        //*-----------------------------这里首先是查找控件---------------------------------------------*//*
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.pre_listview);
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_right = (TextView) view.findViewById(R.id.header_right);
        header_right.setText("分享");
        header_right.setOnClickListener(this);

        search_text = (EditText) recommentview.findViewById(R.id.search_text);
        search = (ImageView) recommentview.findViewById(R.id.search);
        recomment_img = (ImageView) recommentview.findViewById(R.id.recomment_img);
        title = (TextView) recommentview.findViewById(R.id.title);

        dianzan_times = (TextView) recommentview.findViewById(R.id.dianzan_times);
        pinglun_times = (TextView) recommentview.findViewById(R.id.pinglun_times);
        favourite_times = (TextView) recommentview.findViewById(R.id.favourite_times);
        recomment = (LinearLayout) recommentview.findViewById(R.id.recomment);

        search.setOnClickListener(this);

        // The whole header and its image both route to onClick, but this class ignores their ids;
        // only subclasses act on them.
        recommentview.setOnClickListener(this);
        recomment_img.setOnClickListener(this);

        // BOTH allows pulls from the top and from the bottom, and getCurrentMode later tells the
        // two apart.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            /**
             * @param refreshView
             */
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉就加载更多
                isPullToRefresh();//如果是下拉刷新就清空集合中数据
                // Runs after the possible clear, so a refresh from the top starts from an empty
                // list while a pull from the bottom appends.
                doRequest();//完成请求
            }
        });
        //*-----------------------------在这里给listview设置样式---------------------------------------------*//*

        listView = refreshListView.getRefreshableView();
        // Styling and the header are applied before setAdapter, because ListView on older Android
        // versions rejects addHeaderView once an adapter is set.
        setListView();
        addHeaderView();

        // The subclass adapter should wrap the same collection that doRequest fills; otherwise
        // notifyDataSetChanged shows nothing new.
        adapter = getAdapter();//在这里获取adapter
        listView.setAdapter(adapter);

        //*-----------------------------在这里给listview设置点击事件---------------------------------------------*//*
        listView.setOnItemClickListener(this);

        return view;
    }

    /**
     * 请求数据,由子类重写
     */
    @Override
    public void doRequest() {

    }



    public void setShowTitle() {
        title.setVisibility(View.GONE);
    }
    /**
     * 去掉分割线和点击背景
     */
    public void setListView() {
        listView.setDividerHeight(0);
        listView.setSelector(android.R.color.transparent);

    }


    abstract public BaseListViewAdapter<T> getAdapter();


    public void addHeaderView(){
        listView.addHeaderView(recommentview);
    }

    /**
     * 判断是否是下拉动作
     */
    public void isPullToRefresh() {
        // PULL_FROM_START means the user dragged down from the top. A pull from the end keeps the
        // existing rows so the new ones are appended.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) { //从顶部下拉
            list.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onClick(View v) {
        // Subclasses call super first, so a share click still reaches their own id checks
        // afterwards, but it matches none of them.
        if (v.getId() == header_right.getId()) {
            showShare();
            return;
        }
    }
    private void showShare() {
        // The SDK is initialised against the hosting activity on every share, before the panel is
        // built.
        ShareSDK.initSDK(getActivity());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信（包括好友、朋友圈和收藏）、易信（包括好友、朋友圈和收藏）、
        // 人人网、QQ空间使用
        oks.setTitle("音乐学堂");
        //分享的点击跳转地址。
        oks.setTitleUrl("http://web.share.example/webshare/sp_share.html?id=");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("音乐学堂");
        oks.setUrl("http://web.share.example/webshare/sp_share.html?id=");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://web.share.example/webshare/sp_share.html?id=");

        // 启动分享GUI
        oks.show(getActivity());
    }

}
