/*
 * Shows a paged news list for one category, headed by a single recommended item, and lets a user
 * with a stored uid open any entry in a details screen or search the category by title. doRequest
 * sends two posts to the same showList action with the current page number and category id: the
 * module 8 request fills the list and advances pageNum, and the module -8 request fills the header
 * from the first returned item. isPullToRefresh decides whether the next load starts over at page
 * 1 with an empty list. A successful search replaces the list contents and resets pageNum to 1,
 * and onClick handles both the search button and a tap on the recommended image.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.News_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewsFragment_Tab_Sub extends NewsBaseListFragment<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {

    /**
     * Next page to request. It starts at 1, goes up by one after each successful list response,
     * and drops back to 1 on a pull from the top or after a successful search.
     */
    public int pageNum = 1;
    /**
     * Raw list shared with the adapter built in getAdapter, so every change made here appears once
     * notifyDataSetChanged is called. The list callback, the search callback and the item click
     * all read or write it.
     */
    ArrayList list = new ArrayList();
    /**
     * Recommended item from the last successful module -8 response. It stays null until one
     * arrives, which is why the image click checks it.
     */
    private Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean bean;
    public int totalPage = -1000;
    /**
     * Category id sent as cateid with every list, recommendation and search request, so setmCateid
     * has to be called before the first doRequest.
     */
    public String mCateid;

    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;

    }

    @Override
    public BaseListViewAdapter getAdapter() {

        // The adapter gets the same list instance that the callbacks fill, so appends and clears
        // only need a notify afterwards.
        return new News_ListVeiw_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        // Example: after a search pageNum is 1, so even a pull from the bottom clears the search
        // results and reloads page 1 of the normal list. A pull from the bottom at pageNum 3 keeps
        // the list, and the next load appends page 3.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START || pageNum == 1) { //从顶部下拉,或当前显示搜索结果


                pageNum = 1;

            list.clear();
        }
    }

    /**
     * Both posts are built from the same pageNum value before either reply arrives, so the
     * recommendation request asks for the same page as the list request, even though the list
     * callback later increments pageNum.
     */
    @Override
    public void doRequest() {

            /*列表*/
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "8")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or parse failure switches the loading page to its error
                        // state.
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {

                        // Only a status of 1 counts as success. Any other status leaves the list
                        // and pageNum unchanged, but the refresh still ends and the content is
                        // still shown.
                        if (response.status == 1) {
                            list.addAll(response.data.list);

                            // Advanced only after data has arrived, so a page that failed or was
                            // rejected is requested again on the next load.
                            pageNum++;
                            adapter.notifyDataSetChanged();
                        }
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
            /*顶部推荐*/
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "-8")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {

                        if (response.status == 1) {
                            // Only the first item of the response is used. It becomes the header
                            // content and the target of a tap on the recommended image.
                            bean = response.data.list.get(0);
                            title.setText(bean.title);
                            dianzan_times.setText(bean.praise);
                            pinglun_times.setText(bean.comments);
                            favourite_times.setText(bean.like);
                            // The item's img value is a relative path, which is appended to the
                            // server base before the image is loaded with a fade-in.
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + bean.img, recomment_img, ImageLoaderOptions.fadein_options);


                        } else {
                            // With no recommendation the whole header view is hidden, and bean
                            // keeps whatever value it already had.
                            recomment.setVisibility(View.GONE);
                        }
                        // Both callbacks end the refresh and mark loading as successful, so
                        // whichever reply arrives second repeats these calls.
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // An empty stored uid counts as not logged in. Instead of opening the item, a dialog
        // offers login, registration or cancel.
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            Intent intent = new Intent(newsActivity, News_Details_Activity.class);
            // The tapped position is reduced by two before indexing the list, so for example
            // position 2 reads item 0.
            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = (Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean) list.get(position - 2);
            intent.putExtra("title", listBean.title);
            // time holds seconds since the epoch as a string, and multiplying by 1000 gives the
            // milliseconds that Date expects, for example 1500000000 becomes 1500000000000. A
            // value that is not numeric makes Long.valueOf throw NumberFormatException.
            intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(listBean.time) * 1000)));
            intent.putExtra("uid", listBean.uid);
            intent.putExtra("name", listBean.subtitle);
            intent.putExtra("id", listBean.id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and this method then checks for the two ids it
        // owns.
        super.onClick(v);
        if (v.getId() == R.id.search) {
            // The keyboard is hidden before the empty check, so it closes even when the search is
            // refused.
            closeSoftKeyBoard();
            String trim = search_text.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                MyToast.show(MyApplication.appContext, "搜索内容不能为空!");
            } else {
                search(trim);
            }
        }
        // The null check means a tap made before any recommendation has loaded does nothing.
        if (v.getId() == R.id.recomment_img && bean != null) {
            Intent intent = new Intent(this.newsActivity, News_Details_Activity.class);
            intent.putExtra("title", bean.title);
            intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(bean.time) * 1000)));
            intent.putExtra("uid", bean.uid);
            intent.putExtra("name", bean.subtitle);
            intent.putExtra("id", bean.id);
            // Unlike a list-item tap, the recommended item also passes collect, roar and a fixed
            // module of -8 to the details screen.
            intent.putExtra("collect", bean.collect);
            intent.putExtra("roar", bean.roar);
            intent.putExtra("module", "-8");
            startActivity(intent);
        }
    }

    public void closeSoftKeyBoard() {
        // With no focused view there is no window token to pass, so nothing is done.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Searches titles within the current category through the sel_back action and swaps the
     * results into the shared list.
     */
    private void search(String content) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=sel_back")
                .addParams("title", content)
                .addParams("module", "8")
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        if (response.status == 1) {
                            // The list is cleared only on success, so a search with no hits keeps
                            // the old rows and only shows a toast.
                            list.clear();
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> listBeen = response.data.list;

                            list.addAll(listBeen);
                            // Setting pageNum to 1 marks the list as search results: the next
                            // refresh in either direction clears them through isPullToRefresh.
                            pageNum = 1;
                            adapter.notifyDataSetChanged();
                            loadingPage.loadSuccess();

                        } else {
                            MyToast.show(MyApplication.appContext, "对不起!没有相关内容!");
                        }
                        refreshListView.onRefreshComplete();

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback whose parse step reads the whole body into a string and maps it with Gson onto
     * Response_Category. Callers supply onResponse and onError.
     */
    public abstract class Response_CategoryCallback extends Callback<Response_Category> {
        @Override
        public Response_Category parseNetworkResponse(Response response, int id) throws Exception {
            // body().string() reads the entire body at once and can be consumed only once per
            // response.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Category.class);
        }
    }

    /**
     * Same parse step for the list response type. It is used by the list, recommendation and
     * search requests, and the parsed object reaches their onResponse.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {
        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new
                    Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }


}
