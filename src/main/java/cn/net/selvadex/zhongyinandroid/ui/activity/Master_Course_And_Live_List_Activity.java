/*
 * Shows a paged list of courses for the category id passed in the launching intent. Each page is
 * fetched by POST with the stored access token and parsed with Gson into Response_Live_Class.
 * doRequest loads one page per call, appends its items to classList behind the list adapter and
 * advances pageNum; pulling up at the list end asks for the next page. Tapping a sort button
 * resets paging through restore and requests page one with a new orderBy and sortOrder pair, while
 * requestSeq drops replies to earlier requests. A popup under the filter bar sets the label on
 * quanbu, and tapping an item opens its detail screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.LiveList_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 大师课堂/直播列表
 */
public class Master_Course_And_Live_List_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private String cateId;
    private ViewHolder viewHolder;
    private View view;
    /**
     * Items of every page loaded so far, in load order. The adapter below holds this same list, so
     * each change must be followed by notifyDataSetChanged.
     */
    private ArrayList<Response_Live_Class.DataBean.ListBean> classList = new ArrayList<>();
    private LiveList_ListVeiw_Adapter liveList_listVeiw_adapter = new LiveList_ListVeiw_Adapter(classList);
    private ListView listView;
    /**
     * Total page count from the last successful reply. -1000 means no reply yet; pageNum - 1 is at
     * least 0, so it can never match this value before the first reply.
     */
    private int pageNumMax = -1000;
    /**
     * Next page to request. It starts at 1 and is raised only after a successful reply.
     */
    private int pageNum = 1;
    /**
     * Sort key sent as order. It stays 0 until a sort button is tapped, then becomes 1, 2 or 3 for
     * renqi, time or price.
     */
    private int orderBy = 0;
    private int sortOrder = 0;
    /**
     * Generation counter. restore bumps it, and each reply compares it with the value captured
     * when its request started.
     */
    private int requestSeq = 0;

    @Override
    public View getSuccessView() {
        cateId = getIntent().getStringExtra("cateId");
        view = View.inflate(this, R.layout.activity_live_list, null);
        viewHolder = new ViewHolder(view);
        initListener();
        return view;
    }

    @Override
    public void doRequest() {
        // All pages are loaded once pageNum is one past the last page received. Example: with
        // totalPage 3, pageNum is 4 after page 3 arrives, so 4 - 1 == 3 and a further pull only
        // stops the refresh spinner without sending a request.
        if ((pageNum - 1) == pageNumMax) {
            UIThreadUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    viewHolder.list_livelist.onRefreshComplete();
                }
            });

        } else {
            // Captured so that a reply can tell whether restore ran after this request started.
            final int seq = requestSeq;
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                    .addParams("cateid", cateId)
                    .addParams("page", String.valueOf(pageNum))
                    .addParams("order", String.valueOf(orderBy))
                    .addParams("sortord", String.valueOf(sortOrder))
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new Response_Live_ClassCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            loadingPage.loadError();
                            viewHolder.list_livelist.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(Response_Live_Class response, int id) {
                            // A newer sort choice has reset the list, so appending this stale page
                            // would mix orders and advance pageNum wrongly. Example: page 1 is
                            // sent with seq 0, the user taps time so requestSeq becomes 1, and the
                            // late reply is dropped.
                            if (seq != requestSeq) {
                                return;
                            }
                            if (response.status == 1) {
                                // pageNum is raised only here, so a failed or stale request leaves
                                // the same page to be asked for again.
                                pageNumMax = response.data.page.totalPage;
                                classList.addAll(response.data.list);
                                liveList_listVeiw_adapter.notifyDataSetChanged();
                                viewHolder.list_livelist.onRefreshComplete();
                                pageNum++;
                                loadingPage.loadSuccess();
                            } else {

                                // A status other than 1 shows the error state and leaves the list
                                // and page counters untouched.
                                loadingPage.loadError();
                            }
                        }
                    });
        }
    }

    private void initListener() {
        setRefreshListview();
        viewHolder.back.setOnClickListener(this);
        viewHolder.price.setOnClickListener(this);
        viewHolder.quanbu.setOnClickListener(this);
        viewHolder.renqi.setOnClickListener(this);
        viewHolder.time.setOnClickListener(this);
        // For a tapped radio button the check change is delivered before its click listener. This
        // listener therefore resets the other two buttons' arrows and direction flags first, and
        // the newly checked button keeps its own flag. price is reset to true while renqi and time
        // go to false, so the first tap on price sorts with order 1 and the first tap on either of
        // the others with 0.
        viewHolder.btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.renqi:
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.time);
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.price);
                        time = false;
                        price = true;
                        break;
                    case R.id.time:
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.renqi);
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.price);
                        renqi = false;
                        price = true;
                        break;
                    case R.id.price:
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.time);
                        changDrawable(R.drawable.zy02_livelist_down, viewHolder.renqi);
                        time = false;
                        renqi = false;
                        break;
                }

            }
        });

    }


    private void setRefreshListview() {
        //设置模式
        viewHolder.list_livelist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // Only pulling from the end is enabled, so each pull loads the next page through doRequest
        // rather than reloading the list.
        viewHolder.list_livelist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doRequest();

            }
        });

        listView = viewHolder.list_livelist.getRefreshableView();
        listView.setAdapter(liveList_listVeiw_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Master_Course_And_Live_List_Activity.this, Live_Item_Detail_Activity.class);
                // Positions are shifted by one, so position 1 maps to classList index 0.
                intent.putExtra("CID", classList.get(position - 1).id);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three popup entries share this listener through bindEvent. Each one sets the
            // quanbu label, restores its up arrow and closes the popup.
            case R.id.camera:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);
                viewHolder.quanbu.setText("全部");

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.photos:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);
                viewHolder.quanbu.setText("初级");

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.cancle:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);
                viewHolder.quanbu.setText("考级");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.quanbu:
                // The current label is passed on so that the popup can mark the matching entry.
                changDrawable(R.drawable.zy02_xiajiantou, viewHolder.quanbu);
                String text = viewHolder.quanbu.getText().toString();
                showPopup(text);
                break;

            case R.id.renqi:
                // Each sort tap clears the list and paging first, so doRequest always fetches page
                // 1 in the new order.
                restore();
                orderBy = 1;
                // The flag sets the direction of this tap: true sends sortOrder 1 with the up
                // arrow, and false sends 0 with the pressed down arrow. The flag is then flipped,
                // so repeated taps alternate.
                if (renqi) {
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.renqi);
                    sortOrder = 1;

                } else {
                    sortOrder = 0;
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.renqi);

                }
                renqi = !renqi;
                doRequest();
                break;

            case R.id.time:
                restore();
                orderBy = 2;
                if (time) {
                    sortOrder = 1;
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.time);

                } else {
                    sortOrder = 0;
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.time);

                }
                time = !time;
                doRequest();
                break;

            case R.id.price:
                restore();
                orderBy = 3;
                if (price) {
                    sortOrder = 1;
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.price);

                } else {
                    sortOrder = 0;
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.price);

                }
                price = !price;
                doRequest();
                break;
        }
    }


    public void restore() {
        // Bumped before clearing so that any reply still in flight is ignored in onResponse.
        requestSeq++;
        if (classList.size() != 0) {
            classList.clear();
            liveList_listVeiw_adapter.notifyDataSetChanged();
        }

        // Returns to the no-reply value so that doRequest does not treat the empty list as fully
        // loaded.
        pageNumMax = -1000;
        pageNum = 1;
    }

    private PopupWindow popupWindow;

    /**
     * A new popup view is built on each call. The field keeps only the latest window, which the
     * item handlers and dismiss_view close.
     */
    private void showPopup(final String text) {
        // 利用layoutInflater获得View
        View popupView = View.inflate(this, R.layout.popup_livelist, null);

        bindEvent(popupView, text);
        popupView.findViewById(R.id.dismiss_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);

                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusability lets outside touches and the back key
        // close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        // 这里是位置显示方式,在下移
        popupWindow.showAsDropDown(viewHolder.rl);
        popupWindow.setAnimationStyle(R.style.popupwindow);
        // Slides the content down into place from 1000 pixels above, over 500 ms.
        popupView.setAnimation(getTranslateAnimation(-1000, 0, 500));
    }

    private void bindEvent(View popupView, String text) {

        if (popupView != null) {
            // 下面是三个选择项的点击事件
            popupView.findViewById(R.id.camera).setOnClickListener(this);
            popupView.findViewById(R.id.photos).setOnClickListener(this);
            popupView.findViewById(R.id.cancle).setOnClickListener(this);

            // Marks in red the entry whose label equals the current quanbu text. Any other text
            // marks nothing.
            switch (text) {
                case "全部":
                    TextView all = (TextView) popupView.findViewById(R.id.camera);
                    all.setTextColor(Color.RED);
                    break;
                case "初级":
                    TextView chuji = (TextView) popupView.findViewById(R.id.photos);
                    chuji.setTextColor(Color.RED);

                    break;
                case "考级":
                    TextView kaoji = (TextView) popupView.findViewById(R.id.cancle);
                    kaoji.setTextColor(Color.RED);
                    break;
            }


        }

    }

    private void changDrawable(int id, TextView textView) {
        // Puts the drawable at the right of the text at its minimum size. setCompoundDrawables
        // draws with the bounds already set on the drawable, which is why setBounds must run
        // first.
        Drawable nav_down = this.getResources().getDrawable(id);

        // 必须设置图片大小，否则不显示
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(),
                nav_down.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_down, null);
    }

    /**
     * 纵向平移动画
     */
    protected Animation getTranslateAnimation(int start, int end, int during) {
        // Moves only vertically, in absolute pixels from start to end. fillAfter keeps the view at
        // end once the animation finishes.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, start, Animation.ABSOLUTE, end);
        translateAnimation.setDuration(during);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * Looks up the layout's views once from the inflated root and sets the header title.
     */
    class ViewHolder {

        public View rootView;
        public android.widget.TextView quanbu;
        public android.widget.RadioButton renqi;
        public android.widget.RadioButton time;
        public android.widget.RadioButton price;
        public RadioGroup btn_group;
        public RelativeLayout rl;
        public PullToRefreshListView list_livelist;
        public TextView header_title;
        public ImageView back;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.quanbu = (TextView) rootView.findViewById(R.id.quanbu);
            this.renqi = (RadioButton) rootView.findViewById(R.id.renqi);
            this.time = (RadioButton) rootView.findViewById(R.id.time);
            this.price = (RadioButton) rootView.findViewById(R.id.price);
            this.btn_group = (RadioGroup) rootView.findViewById(R.id.btn_group);
            this.rl = (RelativeLayout) rootView.findViewById(R.id.rl);
            this.list_livelist = (PullToRefreshListView) rootView.findViewById(R.id.list_livelist);
            this.back = (ImageView) rootView.findViewById(R.id.header_back);
            this.header_title = (TextView) rootView.findViewById(R.id.header_title);
            this.back = (ImageView) rootView.findViewById(R.id.header_back);
            header_title.setText("大师课堂");

        }

    }

    boolean quanbu = false;

    /**
     * Direction flags for the next tap of each sort button. onClick flips them and the group
     * listener resets them.
     */
    boolean renqi = false;

    boolean time = false;

    boolean price = true;


    /**
     * 直播课程
     */
    //网络框架 获取返回数据类
    public abstract class Response_Live_ClassCallback extends Callback<Response_Live_Class> {

        /**
         * Reads the whole body as a string and maps it onto Response_Live_Class with Gson.
         * Subclasses supply only onError and onResponse.
         */
        @Override
        public Response_Live_Class parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Live_Class.class);
        }
    }


}
