/*
 * Shows a course's practice items in a swipe-to-delete list and keeps that list in step with the
 * server. onCreate reads the intent extras, which feed both the title setup and the request
 * parameters. Each onResume calls requestData, which refills mList in place and notifies the
 * adapter. A swipe-menu tap animates the row out, drops it from mList, and posts a delete request;
 * any failed delete reloads the list from the server. The publish button passes the same extras on
 * to UpdateActivity.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyStudentLianQinAdapter;
import cn.net.selvadex.zhongyinandroid.bean.LianQinBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.hankkin.library.RefreshSwipeMenuListView;
import com.hankkin.library.SwipeMenu;
import com.hankkin.library.SwipeMenuCreator;
import com.hankkin.library.SwipeMenuItem;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyStudentLianQinAcytivity extends BaseActivity implements RefreshSwipeMenuListView.OnRefreshListener{
	public int pageNum = 1;
	/**
	 * These three views are assigned by MyStudentLianQinAcytivity_ViewBinding; onCreate uses
	 * mIvfabu right after super.onCreate, so binding must be done by then.
	 */
	@BindView(R.id.swipe)
	RefreshSwipeMenuListView rsmLv;

	@BindView(R.id.tv_null_shipin)
	TextView mTvNullShipin;

	@BindView(R.id.fabu)
	ImageButton mIvfabu;
	private MyStudentLianQinAdapter adapter;
	/**
	 * The adapter is built with this exact list object, so every change goes through
	 * clear/addAll/remove and is followed by notifyDataSetChanged instead of a new assignment.
	 */
	private List<LianQinBean.DataBean.ListBean> mList = new ArrayList<>();;
	private int po;
    private String mCourseid;
	private String time;
	private String name;
	private ImageView iv_back_title;
	private RelativeLayout rl_title;
	private TextView tv_center_title;
	private RelativeLayout rl_jiazai;
    private String single_id;
    private String cid;
	private ImageView iv_share_title;
	/**
	 * Holds the "type" extra; setTitle shows the publish button only when it equals "1".
	 */
	private String type;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImmersionBar
				.statusBarColor(R.color.black)
				.fitsSystemWindows(true)
				.init();
		iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		iv_share_title = (ImageView) findViewById(R.id.iv_share);

		tv_center_title = (TextView) findViewById(R.id.tv_center_title);
		rl_jiazai = (RelativeLayout) findViewById(R.id.rl_jiazai);
		iv_back_title.setOnClickListener(this);
		mIvfabu.setOnClickListener(this);
		// getData must run before setTitle, because setTitle reads type and both the click handler
		// and requestData read the other extras.
		getData();
		setTitle();
		// This loading dialog is dismissed only inside requestData's callbacks.
		dialog.show();
		initSwipeMenuListView();
	}


	@Override
    protected int setLayoutId() {
		return R.layout.activity_teacher_shipin;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate on first start and again on every return, for example from
		// UpdateActivity, so the list always reflects the server.
		requestData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.fabu:
				// The extras received by this screen are forwarded unchanged, and a fixed title
				// string is added.
				Intent intent=new Intent(this,UpdateActivity.class);
				intent.putExtra("title","练习视频");
				intent.putExtra("cid",cid);
				intent.putExtra("single_id",single_id);
				intent.putExtra("time",time);
				intent.putExtra("course_id",mCourseid);
				intent.putExtra("name",name);
				startActivity(intent);
				break;
			case R.id.iv_back_title:
				finish();
				break;
		}
	}

	private void setTitle() {

		iv_share_title.setVisibility(View.GONE);
		rl_title.setVisibility(View.GONE);
		tv_center_title.setVisibility(View.VISIBLE);
		tv_center_title.setText("本节练习");
		// type must be non-null here since equals is called on it; any value other than "1" hides
		// the publish button.
		if (type.equals("1")){
			mIvfabu.setVisibility(View.VISIBLE);
		}else{
			mIvfabu.setVisibility(View.GONE);
		}
	}
	private void getData() {
		Intent intent=getIntent();
		mCourseid = intent.getStringExtra("course_id");
		cid = intent.getStringExtra("cid");
		single_id = intent.getStringExtra("single_id");
		time=intent.getStringExtra("time");
		name= intent.getStringExtra("name");
        type=intent.getStringExtra("type");
	}
	private void initSwipeMenuListView() {
		adapter = new MyStudentLianQinAdapter(MyStudentLianQinAcytivity.this,mList);
		rsmLv.setAdapter(adapter);
		rsmLv.setListViewMode(0);
		rsmLv.setLoading(false);
		rsmLv.setOnRefreshListener(this);
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
				SwipeMenuItem argeeItem = new SwipeMenuItem(getApplicationContext());
				argeeItem.setBackground(new ColorDrawable(getResources().getColor(
						R.color.del)));
				// 80 dp is converted to pixels, for example 160 px on a screen with density 2.0.
				argeeItem.setWidth(dp2px(80, getApplicationContext()));
				argeeItem.setTitle("删除");
				argeeItem.setTitleSize(16);
				argeeItem.setTitleColor(Color.WHITE);
				// Only one item is added, so in the click listener below index 0 is the delete
				// button.
				menu.addMenuItem(argeeItem);
			}
		};
		rsmLv.setMenuCreator(creator);
		rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						// position counts data rows, while getChildAt counts currently visible
						// children shifted by one; for example, position 5 with first visible
						// position 3 gives child 5 + 1 - 3 = 3.
						del(position, rsmLv.getChildAt(position + 1
								- rsmLv.getFirstVisiblePosition()));
						// The id is read now, before the animation ends and del removes the entry,
						// so mList.get(position) still refers to the swiped item.
						delVideo(mList.get(position).getId());
						break;
				}
			}
		});
	}

	/**
	 * Removes the entry from mList only when the row's animation ends, so the list does not shift
	 * while the view is still animating; index is the data position captured at swipe time.
	 */
	private void del(final int index, final View v) {
		Animation animation = AnimationUtils.loadAnimation(v.getContext(),
				R.anim.list_anim);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				mList.remove(index);
				po = index;
				adapter.notifyDataSetChanged();
				arg0.cancel();
			}
		});
		v.startAnimation(animation);




	}
	@Override
	public void onRefresh() {
		// Does not reload data; it only closes the refresh indicator after 2000 ms, and onLoadMore
		// does the same.
		rsmLv.postDelayed(new Runnable() {
			@Override
			public void run() {
				rsmLv.complete();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		rsmLv.postDelayed(new Runnable() {
			@Override
			public void run() {
				rsmLv.complete();
			}
		}, 2000);
	}
	/**
	 * applyDimension multiplies dp by the display density, and the cast truncates the result: 80
	 * dp at density 2.625 gives 210 px.
	 */
	public int dp2px(int dp, Context context) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
	private void requestData() {
		// Sends the stored token, the course id from the intent, and the stored user type; on
		// success the loading dialog and overlay are hidden.
		OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=stu_live")
				.addParams("accesstoken", SPUserInfoUtils.getToken())
				.addParams("course_id",mCourseid)
				.addParams("type", SPUserInfoUtils.getType())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// A network failure leaves the current list as it is and only clears the
						// loading indicators.
						dialog.dismiss();
						rl_jiazai.setVisibility(View.GONE);
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.json(response.toString());
						JsonValidator jsonValidator = new JsonValidator();
						if (jsonValidator.validate(response.toString())) {
							LianQinBean lianQinBean=new Gson().fromJson(response.toString(),LianQinBean.class);
							if(lianQinBean.getStatus()==1){
								List<LianQinBean.DataBean.ListBean> list=lianQinBean.getData().getList();
								// A non-empty list replaces mList. An empty list, or a status
								// other than 1, shows the empty-state text and hides the list.
								if(list.size()!=0){
									mTvNullShipin.setVisibility(View.GONE);
									rsmLv.setVisibility(View.VISIBLE);
									if (mList!=null){
										mList.clear();
									}
									mList.addAll(list);
									adapter.notifyDataSetChanged();
								}
								else {
									mTvNullShipin.setVisibility(View.VISIBLE);
									rsmLv.setVisibility(View.GONE);
								}

							}else {
								mTvNullShipin.setVisibility(View.VISIBLE);
								rsmLv.setVisibility(View.GONE);
							}
							dialog.dismiss();
							rl_jiazai.setVisibility(View.GONE);
						}
					}
				});
	}
	private void delVideo(String id) {
		// The row is already gone locally when this runs, so success only shows a toast. An error
		// callback, a status other than 1, or a response that is not valid JSON calls requestData,
		// so the server's list brings the row back.
		OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=oa&a=del_live")
				.addParams("accesstoken", SPUserInfoUtils.getToken())
				.addParams("id", id)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						MyToast.show(MyApplication.appContext, "删除失败");
						requestData();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.json(response.toString());
						JsonValidator jsonValidator = new JsonValidator();
						if (jsonValidator.validate(response.toString())) {
							MyResponse myResponse=new Gson().fromJson(response.toString(),MyResponse.class);
							if(myResponse.status ==1){
								MyToast.show(MyApplication.appContext, "删除成功");
							}
							else {
								MyToast.show(MyApplication.appContext, "删除失败");
								requestData();
							}
						}else {
							MyToast.show(MyApplication.appContext, "删除失败");
							requestData();
						}
					}
				});
	}

}
