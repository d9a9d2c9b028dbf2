/*
 * Loads instrument categories from the server and builds one tabbed page per category.
 * onCreateView binds the tab strip and pager first, then shows a progress dialog, then posts the
 * request; that order matters because the response callback fills the pager, binds the tabs and
 * dismisses the dialog. The category list stored by the callback is also read by the pager's page
 * listener to decide when the pager keeps touch events for itself.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Instrument_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTabs;
import cn.net.selvadex.zhongyinandroid.ui.widget.viewpager.IndexViewPager;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Instrument_Fragment_Tab extends BaseFragment {
    public PagerSlidingTabs indicator;

    private ProgressDialog progressDialog;

    public IndexViewPager viewpager;
    /**
     * Null until a response with status 1 arrives; it then holds the categories that the pager and
     * its listener both use.
     */
    private List<Response_Category.DataBean> dataBeanList;

    public abstract class Response_CategoryCallback extends Callback<Response_Category> {

        @Override
        public Response_Category parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the raw body as a string and maps it with Gson onto Response_Category;
            // subclasses handle only success and failure.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Category.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_instrument, null);

        initView(inflate);
        // The dialog must exist before the request starts, because both callbacks dismiss it.
        progressDialog = MyToast.showLRDialog(getActivity(), "正在加载...");
        initdata();
        return inflate;
    }

    private void initView(View inflate) {
        indicator = (PagerSlidingTabs) inflate.findViewById(R.id.indicator);
        viewpager = (IndexViewPager) inflate.findViewById(R.id.viewpager);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While a page is scrolling, the pager asks its parents not to intercept the touch
                // stream, which keeps horizontal swipes inside it.
                if (position != dataBeanList.size()) {
                    viewpager.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on the last category, index size-1 (for example 4 when there are 5),
                // releases that hold so outer containers may handle touches again.
                if (position == dataBeanList.size() - 1) {
                    viewpager.requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initdata() {
        // Sends fixed module and type values together with the stored access token; the response
        // type comes from Response_CategoryCallback's parsing.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=category&a=showList").addParams("module", "8").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).build()
                .
                        execute(new Response_CategoryCallback() {
                            @Override
                            public void onResponse(Response_Category response, int id) {
                                // Only status 1 builds the pages; any other status just closes the
                                // dialog and leaves the pager without an adapter.
                                if (response.status == 1) {
                                    dataBeanList = response.data;
                                    /** 初始化数据，并设置给adapter **/
                                    viewpager.setAdapter(new Instrument_PageAdapder(getChildFragmentManager(), dataBeanList));
                                    //将viewpager和indicator绑定
                                    indicator.setViewPager(viewpager);

                                    // Setting the off-screen limit to the category count keeps
                                    // every category page alive once it has been created.
                                    viewpager.setOffscreenPageLimit(dataBeanList.size());
                                }
                                // The dialog is dismissed whatever the status, so a non-1 reply
                                // does not leave it spinning.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressDialog.dismiss();
                                // The fragment may already be detached when the request fails, and
                                // the toast needs a context, so it is shown only while attached.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

    }


}
