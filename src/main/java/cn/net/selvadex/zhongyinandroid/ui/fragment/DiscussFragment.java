/*
 * Builds the community screen as a row of tabs over a ViewPager. On creation it posts a request
 * for the category list and turns the reply into a Response_Category through
 * Response_CategoryCallback. On success it installs a Discuss_PageAdapder and binds the
 * PagerSlidingTab to the pager. Each load shows a progress dialog. A failure shows the view_faild
 * panel, whose reload button hides the panel and runs initdata again. The ImmersionBar created in
 * createView is released in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Discuss_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTab;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 社区
 */
public class DiscussFragment extends HomePageBaseFragment implements View.OnClickListener{
	private View news_view;
	public PagerSlidingTab indicator;
	public ViewPager viewpager;
	private ImageView back_image;
	public View view;
	private LinearLayout view_success;
	private LinearLayout view_faild;
	private Button reload;
	private List<Response_Category.DataBean> data;
    private ImmersionBar mImmersionBar;

    @Override
	public View createView(LayoutInflater layoutInflater,
						   ViewGroup viewGroup, Bundle savedInstanceState) {
		view = View.inflate(mMainActivity, R.layout.fragment_news, null);
		// initview must run before initdata, because the request callbacks use the views it finds.
		initview();
		initdata();
        mImmersionBar = ImmersionBar.with(this);
        // Links news_view to the status bar area for the immersive bar.
        mImmersionBar.statusBarView(news_view).init();
		return view;
	}
	/**
	 * 初始化界面
	 */
	private void initview() {

		indicator = (PagerSlidingTab) view.findViewById(R.id.indicator);
		back_image = (ImageView) view.findViewById(R.id.back_image);
		back_image.setOnClickListener(this);
		// The back button keeps its listener but stays hidden on this screen.
		back_image.setVisibility(View.INVISIBLE);
		viewpager=(ViewPager) view.findViewById(R.id.viewpager);
		view_success=(LinearLayout) view.findViewById(R.id.view_success);
		view_faild=(LinearLayout)view.findViewById(R.id.view_faild);
		reload = (Button) view_faild.findViewById(R.id.reload);
		news_view = view.findViewById(R.id.news_view);
		reload.setOnClickListener(this);

	}

	private ProgressDialog dialog;
	/**
	 * 联网请求数据
	 */
	private void initdata() {
		// Reassigned on every load, including reloads. Both callback paths dismiss it.
		dialog = ProgressDialog.show(mMainActivity, "", "加载中...");
		OkHttpUtils
                .post()
				 .url("http://203.0.113.10/gywl/api.php?m=category&a=showList")
				.addParams("module", "6")
				.addParams("type", "1")
				.addParams("accesstoken", SPUserInfoUtils.getToken())
				.build()
				.execute(new Response_CategoryCallback() {
					@Override
					public void onError(Call call, Exception e, int i) {
						view_faild.setVisibility(View.VISIBLE);
						dialog.setMessage("加载失败!");
						try {
							// Keeps the failure message on screen for one second before the dialog
							// is dismissed.
							Thread.sleep(1000);
                      } catch (InterruptedException e1) {
                          e1.printStackTrace();
                      }
						dialog.dismiss();
					}

					@Override
					public void onResponse(Response_Category data, int i) {
						Log.d("main", "onResponse: " + data.toString());
						// Success needs both status 1 and a non-null category list; anything else
						// shows the failure panel.
						if (data.status==1 && data.data!=null) {
							DiscussFragment.this.data=data.data;
							// The page limit equals the category count, so every tab page stays
							// alive and switching tabs does not recreate them.
							viewpager.setOffscreenPageLimit(DiscussFragment.this.data.size());
							viewpager.setAdapter(new Discuss_PageAdapder(getChildFragmentManager(),DiscussFragment.this.data));
							// The adapter is set before binding, so the indicator can read the
							// pages from it.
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
		switch (view.getId()) {
		case R.id.reload:
			// Hidden before the retry, so it only shows again if the retry also fails.
			view_faild.setVisibility(View.GONE);
			initdata();
			break;
			case R.id.back_image:
				getFragmentManager().popBackStack();
				break;
		default:
			break;
		}
	}
	/**
	 * Parsing happens here, so onResponse receives a typed Response_Category. It is abstract so
	 * the request can supply its own onError and onResponse.
	 */
	public abstract class Response_CategoryCallback extends Callback<Response_Category>{
		@Override
		public Response_Category parseNetworkResponse(Response response, int i) throws Exception {
			String string = response.body().string();
			return new Gson().fromJson(string, Response_Category.class);
		}
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        //记得在Activity或Fragment销毁的时候调用
        if (mImmersionBar != null){
            mImmersionBar.destroy();
        }
    }
}
