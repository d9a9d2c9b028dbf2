/*
 * Shows a paged list of enrollment entries under an advertisement carousel, with three filter tabs
 * above the list. requestData posts the token and the current PAGE. Each successful reply rebuilds
 * the carousel and replaces or extends listBeen, which backs the list adapter; the first reply
 * also builds the tab contents. Pull-to-refresh resets PAGE to 1 and load-more increments it, and
 * PAGE then decides both replace-versus-append and which spinner call ends the request. Picking a
 * tab value stores it in mTitle, mProvince or mDirection and calls requestLinkData, which swaps in
 * the filtered list; picking "全部" in the title or province tab returns to requestData at page 1.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.adapter.SimpleDetailAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CityBean;
import cn.net.selvadex.zhongyinandroid.bean.ZhaoShengBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomProgressDialog;
import cn.net.selvadex.zhongyinandroid.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.warmtel.expandtab.ExpandPopTabView;
import com.warmtel.expandtab.KeyValueBean;
import com.warmtel.expandtab.PopOneListView;
import com.warmtel.expandtab.PopOnesListView;
import com.warmtel.expandtab.PopTwoListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述: 招生
 */
public class ZhaoshengFragment extends Fragment implements View.OnClickListener , XRecyclerView.LoadingListener {

    private Banner mBanner;
    private TextView et_zhaosheng;
    /**
     * Parallel to listBanner and to mAdvertiseList: index i in each of the three lists describes
     * the same advertisement, so a banner click position can index mAdvertiseList.
     */
    private List<String> listBanner = new ArrayList<String>();
    private List<String> listBannerTitle = new ArrayList<String>();
    /**
     * Holds a "全部" entry followed by the server's hot list, filled once on the first load.
     */
    private List<KeyValueBean> mTitleLists = new ArrayList<>();
    /**
     * Holds "全部" followed by the provinces read from the searchType asset.
     */
    private List<KeyValueBean> mCityLists = new ArrayList<>();
    /**
     * Parallel to mChildrenListLists: the child list at index i belongs to the parent at index i.
     */
    private List<KeyValueBean> mParentLists = new ArrayList<>();
    private List<ArrayList<KeyValueBean>> mChildrenListLists = new ArrayList<>();
    private ExpandPopTabView expandTabView;
    private View mRootView;
    private PopOneListView popTitleListView;
    private PopOnesListView popProvinceListView;
    private PopTwoListView popDirectionListView;
    private XRecyclerView mRecyclerView;
    private ListView mLvZhaosheng;
    /**
     * This same list is handed to simpleDetailAdapter and changed in place, so every change here
     * must be followed by notifyDataSetChanged.
     */
    private List<ZhaoShengBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private SimpleDetailAdapter simpleDetailAdapter;
    /**
     * 1-based page number sent to the server; onRefresh sets it to 1, onLoadMore adds one, and a
     * failed later page subtracts one.
     */
    private int PAGE = 1;
    /**
     * True until the first successful reply, so the filter tabs are built only once.
     */
    private boolean mIsLoad = true;
    private EditText mEtZhaosheng;
    private RelativeLayout rl_search_zhaosheng;
    private RelativeLayout rl_zhaosheng;
    private CustomProgressDialog dialog;
    /**
     * Current filter values for requestLinkData; an empty string is sent for a filter that is not
     * chosen.
     */
    private String mProvince = "";
    private String mDirection = "";
    private String mTitle = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_zhaosheng, container, false);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because every later step uses them; requestData only starts
        // the request, and its reply uses the pop list views that initPopWindows creates
        // afterwards.
        initLayoutId();
        initDlg();
        requestData();
        initListView();
        initPopWindows();
        setOnClistener();
    }


    private void initLayoutId() {

        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_zhaosheng);
        mBanner = (Banner) mRootView.findViewById(R.id.banner);
        expandTabView = (ExpandPopTabView) mRootView.findViewById(R.id.expandtab_view);
        et_zhaosheng = (TextView) mRootView.findViewById(R.id.et_zhaosheng);
        rl_zhaosheng = (RelativeLayout) mRootView.findViewById(R.id.rl_zhaosheng);
    }

    private void initData() {


    }

    private void initDlg() {
        // Stays visible until initbanner or the error handler dismisses it.
        dialog = new CustomProgressDialog(getActivity(), "正在加载中", R.drawable.frame, R.style.CustomProgressDialog);
        dialog.show();
    }

    private void setOnClistener() {
        et_zhaosheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only et_zhaosheng is registered with this listener, and tapping it opens the search
        // screen.
        switch (v.getId()) {
            case R.id.et_zhaosheng:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Runs after every successful reply with freshly filled lists, so the carousel is reconfigured
     * and restarted each time. It also closes the loading dialog and hides rl_zhaosheng.
     */
    private void initbanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(listBanner);
        //设置标题集合（当banner样式有显示title时）
        mBanner.setBannerTitles(listBannerTitle);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        //自定义轮播图的监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mAdvertiseList, which is filled in the same order as
                // listBanner.
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", mAdvertiseList.get(position).getPid());
                intent.putExtra("title", mAdvertiseList.get(position).getTitle());
                intent.putExtra("logo_url", mAdvertiseList.get(position).getAttachment());
                startActivity(intent);
            }
        });
        //开始启动(必须要调用才能显示banner)
        mBanner.start();
        dialog.dismiss();
        rl_zhaosheng.setVisibility(View.GONE);
    }


    private void initListView() {
        // A grid with one column works as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), GridLayoutManager.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        // Pull-down calls onRefresh and reaching the bottom calls onLoadMore on this fragment.
        mRecyclerView.setLoadingListener(this);
        simpleDetailAdapter = new SimpleDetailAdapter(getActivity(), listBeen);
        mRecyclerView.setAdapter(simpleDetailAdapter);
        setAdapter();
    }

    /**
     * A row click opens DetailActivity with that row's id, title and image, with position indexing
     * listBeen.
     */
    private void setAdapter() {
        simpleDetailAdapter.setOnItemClickListener(new SimpleDetailAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", listBeen.get(position).getId());
                intent.putExtra("title", listBeen.get(position).getTitle());
                intent.putExtra("logo_url", listBeen.get(position).getImg());
                startActivity(intent);
            }
        });

    }

    private void requestData() {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=information&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("page", "" + PAGE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view may be gone by the time the reply arrives; without this check the UI
                // calls below would touch destroyed views.
                if (getView() == null) return;
                dialog.dismiss();
                rl_zhaosheng.setVisibility(View.GONE);
                // A failed first page only ends the refresh spinner. A failed later page moves
                // PAGE back, so the next load-more asks for the same page again: a failure on page
                // 3 leaves PAGE at 2.
                if (PAGE == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    PAGE--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Gson gson = new Gson();
                ZhaoShengBean zhaoShengBean = gson.fromJson(response.toString(), ZhaoShengBean.class);
                //Respon status(判断)
                if (zhaoShengBean.getStatus() == 1) {
                    //轮播
                    List<ZhaoShengBean.DataBean.AdvertiseBean> advertise = zhaoShengBean.getData().getAdvertise();
                    // The three banner lists are cleared together so they stay index-aligned when
                    // refilled below.
                    if (mAdvertiseList != null) {
                        mAdvertiseList.clear();
                    }
                    if (listBanner != null) {
                        listBanner.clear();
                    }
                    if (listBannerTitle != null) {
                        listBannerTitle.clear();
                    }
                    for (int i = 0; i < advertise.size(); i++) {
                        // Each image URL is the fixed server prefix plus the attachment path, and
                        // each title joins title and link with a dot.
                        listBanner.add("http://203.0.113.10/gywl/" + advertise.get(i).getAttachment());
                        listBannerTitle.add(advertise.get(i).getTitle() + "." + advertise.get(i).getLink());
                    }
                    // Added in the same order as the loop above, which keeps carousel positions
                    // matching.
                    mAdvertiseList.addAll(advertise);
                    initbanner();
                    //第一页
                    if (PAGE == 1 && mIsLoad == true) {
                        //筛选
                        KeyValueBean keyValueBean1 = new KeyValueBean();
                        // "全部" sits at index 0 of the title tab, and selecting it reloads page 1
                        // rather than filtering.
                        keyValueBean1.setTitle("全部");
                        mTitleLists.add(keyValueBean1);
                        //hot院校
                        List<KeyValueBean> mHotList = zhaoShengBean.getData().getHot();
                        mTitleLists.addAll(mHotList);
                        List<ZhaoShengBean.DataBean.TypeBean> type = zhaoShengBean.getData().getType();
                        // Each type becomes one parent entry plus a child list at the same index
                        // in mChildrenListLists.
                        for (int i = 0; i < type.size(); i++) {
                            KeyValueBean keyValueBean = new KeyValueBean();
                            keyValueBean.setId(type.get(i).getId());
                            keyValueBean.setTitle(type.get(i).getTitle());
                            mParentLists.add(keyValueBean);
                            ArrayList<KeyValueBean> childrenLists = new ArrayList<KeyValueBean>();
                            for (int j = 0; j < type.get(i).getArray().size(); j++) {
                                childrenLists.add(type.get(i).getArray().get(j));
                            }
                            mChildrenListLists.add(childrenLists);
                        }
                        addItem(expandTabView, mTitleLists, "", "热门院校");
                        // Adds the province tab between the two addItem calls, which keeps that
                        // tab order.
                        setConfigsDatas();
                        addItem(expandTabView, mParentLists, mChildrenListLists, "声乐表演", "流行唱法", "招考方向");
                    }
                    List<ZhaoShengBean.DataBean.ListBean> mListViewlist = zhaoShengBean.getData().getList();
                    // Page 1 replaces the list and later pages append: a refresh clears and
                    // refills, while page 2 is added after page 1's rows.
                    if (PAGE == 1) {
                        listBeen.clear();
                    }
                    listBeen.addAll(mListViewlist);
                    simpleDetailAdapter.notifyDataSetChanged();
                    // Refresh and load-more are turned back on here because requestLinkData turns
                    // both off.
                    if(PAGE==1){
                        mRecyclerView.refreshComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.setLoadingMoreEnabled(true);
                    }else{
                        mRecyclerView.loadMoreComplete();
                    }
                    //分页
                    ZhaoShengBean.DataBean.PageBean pageBean = zhaoShengBean.getData().getPage();
                    // Paging stops at the last page; with totalPage 3, the reply for page 3
                    // disables load-more.
                    if(PAGE==pageBean.getTotalPage()){
                        mRecyclerView.setLoadingMoreEnabled(false);
                    }
                    // Cleared after the first success so later pages and refreshes don't add the
                    // tabs again.
                    mIsLoad = false;
                } else {
                    // A non-success status is taken as the end of the content, so load-more is
                    // turned off.
                    MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                    mRecyclerView.setLoadingMoreEnabled(false);
                }
            }
        });
    }


    /**
     * Sets up the title tab. A choice clears the province and direction filters; "全部" reloads the
     * paged list from page 1, and anything else requests results filtered by title alone.
     */
    public void addItem(ExpandPopTabView expandTabView, List<KeyValueBean> lists,
                        String defaultSelect, String defaultShowText) {
        popTitleListView.setCallBackAndData(lists, expandTabView,
                new PopOneListView.OnSelectListener() {
                    @Override
                    public void getValue(String key, String value) {
                        mTitle = value;
                        mProvince = "";
                        mDirection = "";
                        if("全部".equals(value)){
                            PAGE = 1;
                            requestData();
                        } else{
                            requestLinkData(mProvince, mDirection, mTitle);
                        }
                    }
                });
        expandTabView.addItemToExpandTab(defaultShowText, popTitleListView);
    }


    /**
     * Sets up the province tab. A choice clears the title but keeps mDirection, so province and
     * direction filters combine; "全部" reloads page 1.
     */
    public void addItem(ExpandPopTabView expandTabView, List<KeyValueBean> lists,
                        String defaultSelect, String defaultShowText, String city) {
        popProvinceListView.setCallBackAndData(lists, expandTabView,
                new PopOnesListView.OnSelectListener() {
                    @Override
                    public void getValue(String key, String value) {
                        mProvince = value;
                        mTitle = "";
                        if("全部".equals(value)){
                            PAGE = 1;
                            requestData();
                        }
                        else{
                            requestLinkData(mProvince, mDirection, mTitle);
                        }
                    }

                });

        expandTabView.addItemToExpandTab(defaultShowText, popProvinceListView);
    }


    /**
     * Sets up the two-level direction tab, which filters on the child key. It keeps mProvince and
     * clears mTitle, so a chosen province still applies.
     */
    public void addItem(ExpandPopTabView expandTabView, List<KeyValueBean> parentLists,
                        List<ArrayList<KeyValueBean>> childrenListLists,
                        String defaultParentSelect, String defaultChildSelect, String defaultShowText) {


        popDirectionListView
                .setCallBackAndData(expandTabView, parentLists, childrenListLists,
                        new PopTwoListView.OnSelectListener() {
                            @Override
                            public void getValue(String showText, String parentKey,
                                                 String childrenKey) {
                                mDirection = childrenKey;
                                mTitle = "";
                                requestLinkData(mProvince, mDirection, mTitle);
                            }
                        });
        expandTabView.addItemToExpandTab(defaultShowText, popDirectionListView);
    }

    /**
     * Reads the searchType asset as JSON into CityBean, then puts "全部" before its provinces and
     * adds the province tab. On an IOException the trace is printed and no province tab is added.
     */
    private void setConfigsDatas() {
        try {
            InputStream is = getActivity().getAssets().open("searchType");
            String searchTypeJson = readStream(is);
            is.close();

            Gson gson = new Gson();
            CityBean cityBean = gson.fromJson(searchTypeJson, CityBean.class);
            KeyValueBean keyValueBean1 = new KeyValueBean();
            keyValueBean1.setTitle("全部");
            mCityLists.add(keyValueBean1);
            List<KeyValueBean> provincesList = cityBean.getProvincesList();
            mCityLists.addAll(provincesList);
            addItem(expandTabView, mCityLists, "北京市", "省份", "");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initPopWindows() {
        popTitleListView = new PopOneListView(getActivity());
        popProvinceListView = new PopOnesListView(getActivity());
        popDirectionListView = new PopTwoListView(getActivity());
    }


    /**
     * Copies the stream one byte at a time until read returns -1, then decodes the bytes with the
     * platform default charset. If reading fails, the empty starting string is returned.
     */
    public String readStream(InputStream is) {
        String s = "";
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            s = bo.toString();
        } catch (IOException ignored) {
        }
        return s;
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 so requestData replaces the list instead of appending.
        PAGE = 1 ;
        requestData();
    }


    @Override
    public void onLoadMore() {
        // Advances before the request; the error handler moves PAGE back if this page fails.
        PAGE ++;
        requestData();
    }


    /**
     * Posts the three filter values and replaces listBeen with the matching entries. On success it
     * turns off refresh and load-more, so the filtered set is shown without paging. A non-success
     * status empties the list.
     */
    private void requestLinkData(String province, String direction, String title) {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=information&a=sel")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("province", province)
                .addParams("direction", direction)
                .addParams("title", title)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Gson gson = new Gson();
                ZhaoShengBean zhaoShengBean = gson.fromJson(response.toString(), ZhaoShengBean.class);
                //Respon status(判断)
                if (zhaoShengBean.getStatus() == 1) {
                    List<ZhaoShengBean.DataBean.ListBean> list = zhaoShengBean.getData().getList();
                    if(listBeen != null){
                        listBeen.clear();
                    }
                    listBeen.addAll(list);
                    simpleDetailAdapter.notifyDataSetChanged();
                    mRecyclerView.setPullRefreshEnabled(false);
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    listBeen.clear();
                    simpleDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Advertisement beans in carousel order; banner clicks read id, title and attachment from here
     * by position.
     */
    private List<ZhaoShengBean.DataBean.AdvertiseBean> mAdvertiseList = new ArrayList<ZhaoShengBean.DataBean.AdvertiseBean>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the fragment is destroyed before a reply arrived.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (expandTabView != null){
            expandTabView.onExpandPopView();
        }
    }

}
