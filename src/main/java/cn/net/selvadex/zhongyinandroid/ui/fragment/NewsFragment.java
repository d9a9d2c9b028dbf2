/*
 * Loads the list of article categories from the server and shows them as tabs in a ViewPager
 * nested inside the host activity. createView inflates the layout, initView binds the widgets, and
 * initdata posts the request while a progress dialog is shown. The response then either fills the
 * pager or reveals the failure panel. The reload button hides that panel and repeats the request.
 * While resumed, the fragment hides the host's rg_content_fragment group and sets isFragment;
 * onStop restores both.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.News_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTab;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 艺考新闻的Fragment
 */
public class NewsFragment extends HomePageBaseFragment implements View.OnClickListener{
    public PagerSlidingTab indicator;
    public ViewPager viewpager;
    private ImageView back_image;
    private ProgressDialog dialog;
    private View view;
    private LinearLayout view_success;
    private LinearLayout view_faild;
    private Button reload;


    private void initView() {
        indicator = (PagerSlidingTab) view.findViewById(R.id.indicator);
        back_image = (ImageView) view.findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        viewpager= (ViewPager) view.findViewById(R.id.viewpager);
        view_success = (LinearLayout) view.findViewById(R.id.view_success);
        view_faild = (LinearLayout) view.findViewById(R.id.view_faild);
        // reload is looked up inside the failure panel, so it can be reached only while that panel
        // is visible.
        reload = (Button) view_faild.findViewById(R.id.reload);
        reload.setOnClickListener(this);
    }

    private void initdata() {
        // Each call shows a new dialog, and every callback branch dismisses it, so a retry does
        // not leave an old one open.
        dialog = ProgressDialog.show(mMainActivity, "", "加载中...");
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=category&a=showList")
                .addParams("module", "8")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_CategoryCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the pager is left as it was, and only the dialog and the
                        // failure panel change.
                        dialog.dismiss();
                        view_faild.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Response_Category response, int id) {
                        // 1 is the only status treated as success; any other value is handled like
                        // a network failure.
                        if(response.status == 1){
                            // getChildFragmentManager is used because the pages are fragments
                            // nested inside this fragment.
                            viewpager.setAdapter(new News_PageAdapder(getChildFragmentManager(), response.data));
                            indicator.setViewPager(viewpager);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            view_faild.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reload:
                view_faild.setVisibility(View.GONE);
                initdata();
                break;
            case R.id.back_image:
                // Pops the back stack of the manager that holds this fragment instead of finishing
                // the activity.
                getFragmentManager().popBackStack();
                break;
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, null);
        initView();
        initdata();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on resume and undone in onStop, so the host's bottom group stays hidden only while
        // this fragment is showing.
        mMainActivity.isFragment = true;
        mMainActivity.rg_content_fragment.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mMainActivity.rg_content_fragment.setVisibility(View.VISIBLE);
        mMainActivity.isFragment = false;
    }

    /**
     * 获取文章分类总目录的结果
     */
    public abstract class Response_CategoryCallback extends Callback<Response_Category> {
        @Override
        public Response_Category parseNetworkResponse(Response response, int id) throws Exception {
            // body().string() reads the whole body into memory and can be consumed only once, so
            // it is parsed straight away into a Response_Category.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Category.class);
        }

    }
}
