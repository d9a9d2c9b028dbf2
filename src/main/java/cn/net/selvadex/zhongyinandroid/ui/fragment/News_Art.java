/*
 * Shows a pull-to-refresh grid of items fetched page by page from the showList action with module
 * 11, plus a title search over the same module. setGridview wires the grid so that a pull in
 * either direction calls isPullToRefresh and then doRequest. A pull from the top clears the list
 * and resets pageNum to 1, while a pull from the bottom appends the next page. A successful search
 * replaces the list and limits the grid to pulling from the top, and the next successful page load
 * re-enables both directions. Tapping an item opens a details screen with its id, or, when no uid
 * is stored, shows a dialog offering login or registration.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_GridAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Art_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class News_Art extends NewsFragment_Loading {

    private PullToRefreshGridView yuepu_grid;
    private GridView refreshableView;
    /**
     * Page to fetch next. It is incremented only after a successful page response and reset to 1
     * only by a pull from the top. For example, after pages 1 and 2 have loaded it is 3, so a pull
     * from the bottom requests page 3.
     */
    private int pageNum = 1;
    List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The adapter is built at field initialization around this same list, so the callbacks only
     * need to change the list and call notifyDataSetChanged.
     */
    private YuePu_GridAdapter yuePu_gridAdapter = new YuePu_GridAdapter(list);
    private EditText search_text;
    private ImageView start_search;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout parameters on the layout's own root view are
        // not applied.
        View inflate = inflater.inflate(R.layout.fragment_art, null);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        search_text = ((EditText) inflate.findViewById(R.id.search_text));
        start_search = ((ImageView) inflate.findViewById(R.id.search));
        yuepu_grid = ((PullToRefreshGridView) inflate.findViewById(R.id.yuepu_grid));
        setGridview();


        start_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard closes on every tap, including a tap with an empty query.
                closeSoftKeyBoard();
                String trim = search_text.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    MyToast.show(MyApplication.appContext, "搜索内容不能为空!");
                } else {
                    searchArt(trim);
                }
            }
        });

    }

    public void closeSoftKeyBoard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Unlike the paged load, the search sends no page number and covers the whole module.
     */
    private void searchArt(String title) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=sel_back")
                .addParams("title", title)
                .addParams("module", "11")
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
                            // Cleared only on success, so a failed search keeps the current items.
                            list.clear();
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list1 = response.data.list;

                            list.addAll(response.data.list);
                            yuePu_gridAdapter.notifyDataSetChanged();
                            // Limiting pulls to the top means search results cannot be paged.
                            // Pulling down clears them through isPullToRefresh and reloads page 1.
                            yuepu_grid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            loadingPage.loadSuccess();
                        } else {
                            MyToast.show(MyApplication.appContext, "对不起!没有找到这所学校!");
                        }
                        // Ends the refresh indicator for every parsed response, whether it
                        // succeeded or not.
                        yuepu_grid.onRefreshComplete();
                    }
                });
    }



    @Override
    public void doRequest() {

        // pageNum is sent as a string, and a successful reply below moves it forward.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=showList").addParams("module", "11").addParams("page", pageNum + "").addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(
                new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        // The error path also ends the refresh, so the pull indicator is closed on
                        // failure as well.
                        yuepu_grid.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // A status other than 1 adds nothing and leaves pageNum and the pull mode
                        // as they were.
                        if (response.status == 1) {
                            loadingPage.loadSuccess();
                            pageNum++;
                            list.addAll(response.data.list);
                            yuePu_gridAdapter.notifyDataSetChanged();
                            // Restores both pull directions, undoing the top-only mode that a
                            // search may have set.
                            yuepu_grid.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        yuepu_grid.onRefreshComplete();
                    }
                }
        );
    }


    private void setGridview() {
        // Both directions are enabled from the start: pulling from the top reloads, and pulling
        // from the bottom fetches the next page.
        yuepu_grid.setMode(PullToRefreshBase.Mode.BOTH);
        yuepu_grid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {

                // Runs before the request, so a pull from the top has already cleared the list and
                // reset pageNum to 1 by the time doRequest reads it.
                isPullToRefresh();
                doRequest();
            }
        });

        refreshableView = yuepu_grid.getRefreshableView();
        // The adapter goes on the inner GridView held by the pull-to-refresh wrapper.
        refreshableView.setAdapter(yuePu_gridAdapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty stored uid counts as logged out, and a dialog offering login,
                // registration or cancel appears instead of the item opening.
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
                    // The position indexes the list directly with no offset, so position 0 is the
                    // first item.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(position);
                    Intent intent1 = new Intent(getActivity(), Art_Details_Activity.class);
                    // Only the item id is passed to the details screen.
                    intent1.putExtra("id", listBean.id);
                    startActivity(intent1);
                }

            }
        });

    }


    /**
     * Reads the whole response body and maps it with Gson onto the list response type. The result
     * reaches onResponse of both the search and the page requests.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {
        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new
                    Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }

    public void isPullToRefresh() {
        // A pull from the bottom leaves the list and pageNum unchanged, so the next page is
        // appended.
        if (yuepu_grid.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {

            list.clear();
            // Notifying right away empties the grid on screen while the new page 1 is still
            // loading.
            yuePu_gridAdapter.notifyDataSetChanged();
            pageNum = 1;
        }
    }
}
