/*
 * Shows a question-and-answer screen: a header with a rotating pager of featured items and a short
 * auto-scrolling list, a today/yesterday toggle, and the main question list. initData posts the
 * access token and id to the server, Gson turns the reply into a QA object, and the three lists
 * held by the adapters are refilled in place before rotation starts. Rotation is a loop:
 * showNextPage advances one step and schedules a runnable that, 3000 ms later, sends NEXT to the
 * handler, which calls showNextPage again. onPause and onDestroy remove queued NEXT messages.
 * setTab, setPath and setId feed the request, the row images and the detail screen, so they belong
 * before the view is created.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.bean.QA;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.view.CirclePageIndicator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QAFragment_Tab extends BaseFragment implements View.OnClickListener {
    private ViewHolder viewHolder;
    private RadioButton yesterday2;
    private RadioButton today2;
    /**
     * Shown as the type label on each broadcast row and passed as the "tab" extra to the detail
     * screen.
     */
    private String tab;
    private RadioButton yesterday;
    private RadioButton today;
    private RadioGroup rg;
    /**
     * Paging touch slop in pixels; the first visible child must move further than this before
     * onScroll treats a movement as a drag.
     */
    private int touchSlop;
    /**
     * Top of the first visible child when the baseline was last reset; scroll distances are
     * measured from it.
     */
    private int mLastFirstTop;
    private int currentTop;
    /**
     * firstVisibleItem from the previous onScroll call, used to tell whether the leading row has
     * changed.
     */
    private int mLastFirstPostion;
    private RadioGroup rg2;

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * Appended to the image base address for every row of the question list.
     */
    private String path;
    /**
     * Sent as the "pid" parameter of the list request, so it must be set before onCreateView runs
     * initData.
     */
    private String id;

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The adapters below keep these exact list instances, so refreshes must clear and refill them
     * in place; assigning new lists would leave the adapters showing the old ones. z_result feeds
     * the pager, b_result the nested broadcast list, and list3 the main list.
     */
    private List<QA.DataBean.ZResultBean> z_result = new ArrayList<>();
    private List<QA.DataBean.YResultQBean> list3 = new ArrayList<>();
    private List<QA.DataBean.BResultBean> b_result = new ArrayList<>();
    private MyAdapter myAdapter = new MyAdapter(b_result);
    private Viewpage_Adapter adapter = new Viewpage_Adapter(z_result);
    private MyHistoryAdapter myHistoryAdapter = new MyHistoryAdapter(list3);
    private ProgressDialog progressDialog;
    /**
     * Both stay null until the first successful response, so a toggle click before then leaves
     * list3 as it is and only refreshes.
     */
    private List<QA.DataBean.YResultQBean> todayList;
    private List<QA.DataBean.YResultQBean> yesterdayList;

    @Override
    public void onResume() {
        super.onResume();
        if (pageNum != 0)
            handler.removeMessages(NEXT);
        if (z_result.size() != 0)
            showNextPage();
    }

    //用于实现图片轮播
    public int NEXT = 0;
    /**
     * Step counter shared by the pager and the broadcast list, each reduced modulo its own size:
     * at pageNum 7, a 3-item pager shows page 1 and a 5-row broadcast list selects row 2.
     */
    public int pageNum = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NEXT) {
                //获得当前的索引，更换
                showNextPage();
            }
        }
    };

    /**
     * The counter is increased before use, so the first call shows page 1 (with 3 items) rather
     * than page 0, and the next step is scheduled before any view is touched, so the loop keeps
     * going even while both lists are empty.
     */
    private void showNextPage() {
        pageNum++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(NEXT);
            }
        }, 3000);
        //设置value
        if (z_result.size() != 0)
            viewHolder.fragment_viewpage.setCurrentItem(pageNum % z_result.size());
        if (b_result.size() != 0) {
            int videoPageNum = pageNum % b_result.size();
            // setSelection scrolls the nested list so the chosen row sits at the top, which turns
            // the list into a ticker.
            viewHolder.broadcast_list.setSelection(videoPageNum);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(NEXT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(NEXT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header holds the pager and the broadcast list; the float bar is a second copy of the
        // toggle that starts hidden.
        View view = inflater.inflate(R.layout.activity_qa_fragment_new, null);
        ListView listView = (ListView) view.findViewById(R.id.qa_listveiw);
        final View float_bar = view.findViewById(R.id.float_bar);
        yesterday = (RadioButton) float_bar.findViewById(R.id.yesterday);
        today = (RadioButton) float_bar.findViewById(R.id.today);
        rg = (RadioGroup) float_bar.findViewById(R.id.rg);
        float_bar.setVisibility(View.GONE);
        listView.setDividerHeight(0);
        View headerView = inflater.inflate(R.layout.fragment_qa_header, null);
        View selectView = inflater.inflate(R.layout.qa_select, null);
        rg2 = (RadioGroup) selectView.findViewById(R.id.rg2);
        yesterday2 = (RadioButton) selectView.findViewById(R.id.yesterday2);
        today2 = (RadioButton) selectView.findViewById(R.id.today2);

        // Two headers take list positions 0 and 1, so data rows start at position 2.
        listView.addHeaderView(headerView);
        listView.addHeaderView(selectView);

        // showNextPage reads views through this holder, so it must be set before initData can
        // trigger the first rotation step.
        viewHolder = new ViewHolder(headerView);
        //进度条
        progressDialog = MyToast.showLRDialog(getActivity(), "加载中...");
        //set Adapter
        adapter = new Viewpage_Adapter(z_result);
        viewHolder.fragment_viewpage.setAdapter(adapter);
        viewHolder.view_indicator.setViewPager(viewHolder.fragment_viewpage);
        //关联检索详情
        viewHolder.broadcast_list.setAdapter(myAdapter);
        listView.setAdapter(myHistoryAdapter);
        //问题列表的条目点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header taps are ignored; position p maps to list3 index p - 2, so tapping
                // position 4 opens list3.get(2).
                if (position < 2)
                    return;
                QA.DataBean.YResultQBean data = list3.get(position - 2);
                String ids = data.id;
                // All three click handlers send the same extras: id, title, tab, answers as
                // "intro", status, like as "praise", and time.
                Intent intent = new Intent(getActivity(), QA_Detail_Activity.class);
                intent.putExtra("id", ids);
                intent.putExtra("title", data.title);
                intent.putExtra("tab", tab);
                intent.putExtra("intro", data.answers);
                intent.putExtra("status", data.status);
                intent.putExtra("praise", data.like);
                intent.putExtra("time", data.time);
                startActivity(intent);
            }
        });
        //关联检索详情的条目点击
        viewHolder.broadcast_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The nested list has no header views, so position indexes b_result directly.
                QA.DataBean.BResultBean data = b_result.get(position);
                String ids = data.id;
                Intent intent = new Intent(getActivity(), QA_Detail_Activity.class);
                intent.putExtra("id", ids);
                intent.putExtra("title", data.title);
                intent.putExtra("tab", tab);
                intent.putExtra("intro", data.answers);
                intent.putExtra("status", data.status);
                intent.putExtra("praise", data.like);
                intent.putExtra("time", data.time);
                startActivity(intent);
            }
        });
        /**
         * 设置折叠--
         * 滑动超过touchSlop像素才处理
         */
        ViewConfiguration configuration = ViewConfiguration.get(getActivity());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        // Tracks the first visible row and its top edge to decide on the float bar; each branch
        // that touches it sets GONE.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View view = absListView.getChildAt(0);
                // Above 3 the list has scrolled past both headers and the first two question rows.
                if (firstVisibleItem > 3) {
                    float_bar.setVisibility(View.GONE);
                }
                if (view != null) {
                    // The top turns negative as the leading row slides off the top of the list.
                    currentTop = absListView.getChildAt(0).getTop();
                    //判断firstVisibleItem的状态决定是否显示悬浮bar
                    //item没滑动时，只有超过最小距离才判断上下拉,mLastFirstTop代表上一次item的距离
                    if (firstVisibleItem != mLastFirstPostion) {
                        if (firstVisibleItem > mLastFirstPostion) {
                            if (firstVisibleItem == 1) {
                                float_bar.setVisibility(View.GONE);
                            }
                        }
                        mLastFirstTop = currentTop;
                    } else if (Math.abs(currentTop - mLastFirstTop) > touchSlop) {
                        if (firstVisibleItem == 0) {
                            float_bar.setVisibility(View.GONE);
                        } else if (currentTop > mLastFirstTop) {
                            //上拉
                            int visibility = float_bar.getVisibility();
                            if (firstVisibleItem == 0 && visibility == View.VISIBLE)
                                float_bar.setVisibility(View.GONE);
                        } else {
                            if (currentTop < mLastFirstTop) {
                                //下拉
                                int visibility = float_bar.getVisibility();
                                if (firstVisibleItem == 1 && View.INVISIBLE == visibility) {
                                    float_bar.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The baseline moves only after the slop is exceeded, so small movements
                        // add up until together they pass it.
                        mLastFirstTop = currentTop;
                    }
                    mLastFirstPostion = firstVisibleItem;
                }
            }
        });

        // The float bar buttons and the header buttons share one handler, so either pair drives
        // the same state.
        yesterday.setOnClickListener(this);
        yesterday2.setOnClickListener(this);
        today.setOnClickListener(this);
        today2.setOnClickListener(this);

        initData();
        return view;
    }

    @Override
    public void onClick(View view) {
        // Both buttons of the chosen day are checked so the two radio groups stay in step; the
        // matching cached list is then copied into list3 and the adapter is told which day is
        // shown.
        switch (view.getId()) {
            case R.id.yesterday:
            case R.id.yesterday2:
                yesterday.setChecked(true);
                yesterday2.setChecked(true);
                if (yesterdayList != null) {
                    list3.clear();
                    list3.addAll(yesterdayList);
                }
                myHistoryAdapter.MynotifyDataSetChanged(false);
                break;
            case R.id.today:
            case R.id.today2:
                today.setChecked(true);
                today2.setChecked(true);
                if (todayList != null) {
                    list3.clear();
                    list3.addAll(todayList);
                }
                myHistoryAdapter.MynotifyDataSetChanged(true);
                break;
        }
    }

    //网络请求
    private String url = "http://203.0.113.10/gywl/api.php?m=problem&a=listarr";

    //加载网络请求
    private void initData() {
        // Posts the access token and pid; MyResponseCallback parses the body into QA before
        // onResponse is called.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pid", id)
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The dialog is dismissed even on failure, and the toast appears only
                        // while the fragment is still attached to an activity.
                        progressDialog.dismiss();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QA response, int i) {
                        // A status other than 1 leaves all three lists untouched, but the dialog
                        // is still dismissed.
                        if (response.status == 1) {
                            list3.clear();
                            // Today's list is shown first; the yesterday list is only cached for
                            // the toggle.
                            todayList = response.data.y_result_q;
                            yesterdayList = response.data.y_result;
                            list3.addAll(todayList);
                            myHistoryAdapter.notifyDataSetChanged();

                            z_result.clear();
                            z_result.addAll(response.data.z_result);
                            adapter.notifyDataSetChanged();

                            b_result.clear();
                            b_result.addAll(response.data.b_result);
                            myAdapter.notifyDataSetChanged();
                            // Queued NEXT messages are removed before the loop restarts with the
                            // new data.
                            handler.removeMessages(NEXT);
                            showNextPage();
                        }
                        progressDialog.dismiss();
                    }
                });
    }


    //问题列表适配器
    class MyHistoryAdapter extends BaseAdapter {
        private Boolean todayFlag = false;
        List<QA.DataBean.YResultQBean> mylist;

        public MyHistoryAdapter(List<QA.DataBean.YResultQBean> mylist) {
            this.mylist = mylist;
        }

        @Override
        public int getCount() {
            return mylist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MYViewHolder myViewHolder;
            // Each row view is inflated once and its holder kept in the tag, so recycled rows skip
            // the view lookups.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_qa_fragment, null);
                myViewHolder = new MYViewHolder(convertView);
                convertView.setTag(myViewHolder);
            } else {
                myViewHolder = (MYViewHolder) convertView.getTag();
            }

            QA.DataBean.YResultQBean resultBean = mylist.get(position);

            myViewHolder.title.setText(resultBean.title);
            myViewHolder.content.setText(resultBean.answers);
            // Every row loads the same image, built from the fixed base address and the fragment's
            // path.
            Glide.with(getActivity()).load("http://203.0.113.10/gywl/" + path).into(myViewHolder.img_bg);
            return convertView;
        }

        //传递标记点击昨日还是今日
        public void MynotifyDataSetChanged(Boolean flag) {
            this.todayFlag = flag;
            notifyDataSetChanged();
        }

        class MYViewHolder {

            public View rootView;
            public TextView title;
            public TextView content;
            public ImageView img_bg;

            public MYViewHolder(View rootView) {
                this.rootView = rootView;
                this.img_bg = (ImageView) rootView.findViewById(R.id.img_bg);
                this.title = (TextView) rootView.findViewById(R.id.title);
                this.content = (TextView) rootView.findViewById(R.id.content);
            }

        }
    }

    /**
     * 简版展示适配器
     */
    class MyAdapter extends BaseAdapter {
        List<QA.DataBean.BResultBean> mlist;

        public MyAdapter(List<QA.DataBean.BResultBean> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mviewHolder;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fragment_qa_item, null);
                mviewHolder = new MyViewHolder(convertView);
                convertView.setTag(mviewHolder);
            } else {
                mviewHolder = (MyViewHolder) convertView.getTag();
            }
            //添加动画效果
            ViewHelper.setTranslationY(convertView, 100);
            ViewPropertyAnimator.animate(convertView).translationY(0).setDuration(400).start();

            // Reads b_result directly, which is the same instance this adapter was built with.
            QA.DataBean.BResultBean bResultBean = b_result.get(position);
            String title = bResultBean.title;

            mviewHolder.type.setText(tab);
            mviewHolder.text.setText(title);
            return convertView;
        }

        class MyViewHolder {
            public TextView type;
            public TextView text;

            public MyViewHolder(View rootView) {
                this.text = (TextView) rootView.findViewById(R.id.text);
                this.type = (TextView) rootView.findViewById(R.id.type);
            }

        }
    }

    /**
     * viewPage适配器
     */
    class Viewpage_Adapter extends BasePageAdapter<QA.DataBean.ZResultBean> {

        public Viewpage_Adapter(List<QA.DataBean.ZResultBean> mList) {
            super(mList);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is inflated anew, added to the container and returned as the page
            // key.
            final QA.DataBean.ZResultBean zResultBean = z_result.get(position);
            View itemView = getActivity().getLayoutInflater().inflate(R.layout.fragment_qa_viewpage, null);
            container.addView(itemView);
            //条目点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = zResultBean.id;
                    Intent intent = new Intent(getActivity(), QA_Detail_Activity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", zResultBean.title);
                    intent.putExtra("tab", tab);
                    intent.putExtra("intro", zResultBean.answers);
                    intent.putExtra("status", zResultBean.status);
                    intent.putExtra("praise", zResultBean.like);
                    intent.putExtra("time", zResultBean.time);
                    startActivity(intent);
                }
            });
            //简介去掉空格
            ViewHolder viewHolder = new ViewHolder(itemView);
            // answers must be non-null, since trim on null throws a NullPointerException; trim
            // drops leading and trailing whitespace.
            String answers = zResultBean.answers;
            StringBuilder stringBuilder = new StringBuilder(answers.trim());
            // Every featured page shows the same fixed author label.
            viewHolder.qa_author.setText("[音未回答]");
            viewHolder.qa_detail.setText(stringBuilder.toString());
            viewHolder.qa_title.setText(zResultBean.title);
            return itemView;
        }

        class ViewHolder {
            public View rootView;
            public TextView qa_title;
            public TextView qa_author;
            public TextView qa_detail;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.qa_title = (TextView) rootView.findViewById(R.id.qa_title);
                this.qa_author = (TextView) rootView.findViewById(R.id.qa_author);
                this.qa_detail = (TextView) rootView.findViewById(R.id.qa_detail);
            }

        }
    }

    /**
     * qa_header模块的控件类
     */

    class ViewHolder {
        public View rootView;
        public Button reload;
        public LinearLayout view_faild;
        public ViewPager fragment_viewpage;
        public CirclePageIndicator view_indicator;
        public ListView broadcast_list;
        public RadioButton yesterday;
        public RadioButton today;
        public RadioGroup rg;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.reload = (Button) rootView.findViewById(R.id.reload);
            this.view_faild = (LinearLayout) rootView.findViewById(R.id.view_faild);
            this.fragment_viewpage = (ViewPager) rootView.findViewById(R.id.fragment_viewpage);
            this.view_indicator = (CirclePageIndicator) rootView.findViewById(R.id.view_indicator);
            this.broadcast_list = (ListView) rootView.findViewById(R.id.broadcast_list);
        }

    }

    /**
     * Reads the whole response body as a string and maps it onto QA with Gson; subclasses supply
     * only onError and onResponse.
     */
    public abstract class MyResponseCallback extends Callback<QA> {
        @Override
        public QA parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, QA.class);
        }
    }
}
