/*
 * Shows a teacher's class videos in a swipe list and lets the teacher delete one or open a screen
 * to add one. onCreate reads the class id and time from the launching Intent, shows the progress
 * dialog and builds the list. onResume then calls requestData, which fetches the videos for that
 * class id and time and fills mList, the list the adapter was built on. Swiping a row reveals a
 * single delete item: tapping it animates the row out, removes it from mList when the animation
 * ends, and sends a delete request for that video's id at once. Because requestData runs on every
 * onResume, returning from UpdateActivity reloads the list.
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
import cn.net.selvadex.zhongyinandroid.adapter.MyTeacherShipinAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.MyShipinBean;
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

/*老师 -课程视频*/

public class MyTeacherShipinAcytivity extends BaseActivity implements RefreshSwipeMenuListView.OnRefreshListener {

    /**
     * Title-bar views are looked up with findViewById in onCreate rather than bound. rl_jiazai is
     * the layout hidden once a request finishes.
     */
    private ImageView iv_back_title, iv_share_title;
    private RelativeLayout rl_title,rl_jiazai;
    private TextView tv_center_title;
    @BindView(R.id.swipe)
    RefreshSwipeMenuListView rsmLv;
    @BindView(R.id.tv_null_shipin)
    TextView mTvNullShipin;
    /**
     * Filled from the Intent extras course_id, cla_record_classID and cla_time. The last two are
     * sent as c_id and time by requestData and forwarded to UpdateActivity, so they are null there
     * if the extras are missing.
     */
    private String mCourseid,strClaRecordClassID,strClaTime;
    /**
     * Page counter. When it equals 1, requestData clears mList before adding the response, so a
     * reload replaces the rows rather than appending to them.
     */
    public int pageNum = 1;
    private MyTeacherShipinAdapter adapter;
    /**
     * Index of the last row removed by del.
     */
    private int po;
    /**
     * The backing list handed to the adapter. Every change to it is followed by
     * notifyDataSetChanged, which keeps the visible rows in step with its indices.
     */
    private List<MyShipinBean.DataBean.ListBean> mList=new ArrayList<>();
    @BindView(R.id.fabu)
    ImageButton mIvfabu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar black and makes the layout fit below the system windows.
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        iv_back_title = findViewById(R.id.iv_back_title);
        rl_title = findViewById(R.id.rl_title);
        iv_share_title = findViewById(R.id.iv_share);
        tv_center_title = findViewById(R.id.tv_center_title);
        rl_jiazai=findViewById(R.id.rl_jiazai);
        // Both clicks are handled by this activity's onClick.
        iv_back_title.setOnClickListener(this);
        mIvfabu.setOnClickListener(this);
        setTitle();

        // getData must run before the first onResume, because requestData and the add button read
        // the class id and time it stores. The dialog shown next is dismissed by requestData's
        // callbacks.
        getData();
        dialog.show();
        // The adapter is attached here, before onResume triggers the first request that fills
        // mList.
        initSwipeMenuListView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacher_shipin;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first display and again whenever the activity returns to the
        // foreground, such as after UpdateActivity closes, so the list is fetched each time.
        requestData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
            case R.id.fabu:
                // Opens UpdateActivity with the title 课堂视频 and the same class id and time that
                // requestData uses for this list.
                Intent intent=new Intent(this, UpdateActivity.class);
                intent.putExtra("title","课堂视频");
                intent.putExtra("class_id",strClaRecordClassID);
                intent.putExtra("class_time",strClaTime);
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the share icon and the rl_title layout and shows the centred title text instead.
     */
    private void setTitle(){
        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("课堂视频");
    }
    private void getData() {
        Intent intent=getIntent();
        mCourseid=intent.getStringExtra("course_id");
        strClaRecordClassID=intent.getStringExtra("cla_record_classID");
        strClaTime=intent.getStringExtra("cla_time");

    }
    private void initSwipeMenuListView() {
        adapter = new MyTeacherShipinAdapter(this, mList);
        rsmLv.setAdapter(adapter);
        // Refresh Mode
        // =========================================================================
        rsmLv.setListViewMode(0);
        // Loading Icon
        // =========================================================================
        rsmLv.setLoading(false);
        // Refresh & LoadMore Callback
        // =========================================================================
        rsmLv.setOnRefreshListener(this);
        // MenuCreator
        // =========================================================================
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Builds each row's swipe menu with one red item, 80 dp wide, titled 删除. As the only
            // item added it has index 0, which is the case the click listener handles.
            @Override
            public void create(SwipeMenu menu) {
                @SuppressWarnings("unused")
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());

                SwipeMenuItem argeeItem = new SwipeMenuItem(getApplicationContext());
                argeeItem.setBackground(new ColorDrawable(getResources().getColor(R.color.del)));
                // 80 dp converted to pixels for the current screen, for example 160 px at density
                // 2.0.
                argeeItem.setWidth(dp2px(80, getApplicationContext()));
                argeeItem.setTitle("删除");
                argeeItem.setTitleSize(16);
                argeeItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(argeeItem);


            }
        };
        rsmLv.setMenuCreator(creator);
        // Menu item click listener
        // =========================================================================
        rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item, the only one the creator adds.
                switch (index) {
                    case 0:
                        // getChildAt counts only the rows on screen, so the adapter position is
                        // shifted by the first visible position plus one extra slot in front of
                        // the data rows. For example, position 5 with first visible 3 gives child
                        // 3.
                        del(position, rsmLv.getChildAt(position + 1 - rsmLv.getFirstVisiblePosition()));
                        // The id is read now, while mList still holds this row at position. del
                        // removes the row only when the animation ends, and this request does not
                        // wait for that.
                        delVideo(mList.get(position).getId());
                        break;                }
            }
        });
    }
    /**
     * Plays list_anim on the row view, then removes index from mList and refreshes the adapter. v
     * must be non-null, since its context loads the animation.
     */
    private void del(final int index, View v) {
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.list_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the end of the animation so the row stays on screen while it
                // plays. index is the position captured when the item was tapped.
                mList.remove(index);
                po = index;
                adapter.notifyDataSetChanged();
                animation.cancel();
            }
        });
        v.startAnimation(animation);
    }

    @Override
    public void onRefresh() {
        // Only ends the pull-down indicator after 2000 ms. No request is made, so the rows stay as
        // they are.
        rsmLv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rsmLv.complete();
            }
        },2000);
    }

    @Override
    public void onLoadMore() {
        // Works like onRefresh: the indicator is closed after 2000 ms without loading another
        // page.
        rsmLv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rsmLv.complete();
            }
        },2000);

    }
    /**
     * Converts dp to pixels with the display density and truncates the result, for example 80 dp
     * at density 1.5 gives 120 px.
     */
    public int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    /*课堂视频*/
    private void requestData(){

        // GET request carrying the stored token, the class id as c_id, the class time and the user
        // type.
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())//token
                .addParams("c_id", strClaRecordClassID)
                .addParams("time", strClaTime)
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog and rl_jiazai are hidden and a 加载失败 toast is
                        // shown, while mList keeps its current rows.
                        dialog.dismiss();
                        rl_jiazai.setVisibility(View.GONE);
                        MyToast.show(MyApplication.appContext, "加载失败");
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator =new JsonValidator();
                        // Only a body that JsonValidator accepts is parsed with Gson, so malformed
                        // text never reaches fromJson.
                        if(jsonValidator.validate(response.toString())){
                            MyShipinBean myShipinBean=new Gson().fromJson(response.toString(),MyShipinBean.class);
                            // Status 1 means the rows are in data.list. Any other status hides the
                            // list and shows the empty text.
                            if(myShipinBean.getStatus()==1){
                                rsmLv.setVisibility(View.VISIBLE);
                                mTvNullShipin.setVisibility(View.GONE);

                                List<MyShipinBean.DataBean.ListBean> list=myShipinBean.getData().getList();
                                // An empty list shows tv_null_shipin in place of the swipe list,
                                // and a non-empty one keeps the list visible.
                                if(list.size()==0){
                                    rsmLv.setVisibility(View.GONE);
                                    mTvNullShipin.setVisibility(View.VISIBLE);
                                }else {
                                    rsmLv.setVisibility(View.VISIBLE);
                                    mTvNullShipin.setVisibility(View.GONE);
                                }
                                // With pageNum 1 the old rows are dropped first, so three rows
                                // before and two returned leave two, not five.
                                if (pageNum == 1) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                adapter.notifyDataSetChanged();

                            }else {
                                rsmLv.setVisibility(View.GONE);
                                mTvNullShipin.setVisibility(View.VISIBLE);
                            }

                            // The dialog and rl_jiazai are both hidden once a parsed response is
                            // handled, whatever its status.
                            dialog.dismiss();
                            rl_jiazai.setVisibility(View.GONE);
                        }

                    }
                });
    }
    //删除老师视频
    private void delVideo(String id){
        // POST of the token and the video id. The toast is its only effect, and del removes the
        // row from mList whatever the answer.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=del_live")
                .addParams("accesstoken", SPUserInfoUtils.getToken())//token
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator =new JsonValidator();
                        if(jsonValidator.validate(response.toString())){
                            MyResponse myResponse=new Gson().fromJson(response.toString(),MyResponse.class);
                            // Status 1 gives 删除成功. Any other status, a body the validator rejects,
                            // or a network error gives 删除失败.
                            if(myResponse.status==1){
                                MyToast.show(MyApplication.appContext, "删除成功");
                            }else {
                                MyToast.show(MyApplication.appContext, "删除失败");
                            }
                        }else {
                            MyToast.show(MyApplication.appContext, "删除失败");
                        }

                    }
                });

    }

}
