/*
 * Shows the detail page for one question and its list of answers, and lets the user mark the
 * question and post a new answer. getSuccessView reads the question's fields from the launching
 * Intent and fills three header views, and initView attaches those headers to the list. doRequest
 * then fetches the answers and hands them to Answer_Adapter2 through the shared list field. The
 * two mark buttons call add or delete endpoints based on the IsZan and IsZans flags, updating the
 * icon and count only when the server reports success. New answer text arrives as a WenDaEvent
 * through EventBus, is posted by submitAnswer, and a successful post reloads the list. EventBus
 * registration happens in getSuccessView and is undone in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer;
import cn.net.selvadex.zhongyinandroid.event.WenDaEvent;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentPinglunDialog;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QA_Detail_Activity extends BaseLoadingActivity implements View.OnClickListener {
    /**
     * Raw string extras copied from the launching Intent in getSuccessView. Any of them may be
     * null, which is why most are checked before they are shown.
     */
    private String title_text;
    private String praise_num;
    private String id;
    private String status;
    /**
     * Seconds since the epoch held as a decimal string; it is multiplied by 1000 before being
     * turned into a Date.
     */
    private String time;
    private String tab;
    private String intro;
    private String comments;
    private ImageView image_back;
    private TextView headertitle;
    private TextView text;
    private PullToRefreshListView refreshListView;
    private ListView refreshablelistview;
    private View contentView;
    private View header;
    private View answerView;
    private View moreView;
    private TextView title;
    private TextView content;
    private TextView answer;
    private TextView tv_favourite_answer;
    private TextView pinglun_times;
    private TextView favourite_times;
    private TextView anTime;
    private AlertDialog editDialog;
    private TextView textView;
    private TextView showStatue;
    private EditText comment_editText;
    private TextView type;
    private int measuredHeight;
    /**
     * Per-row state keyed by adapter position. Answer_Adapter2's constructor seeds positions 0 to
     * size-1 with defaults, and the layout listener in getView fills in isExtensible and
     * viewHeight.
     */
    public HashMap<Integer, Boolean> isExpanding = new HashMap<Integer, Boolean>();
    public HashMap<Integer, Boolean> isExtensible = new HashMap<Integer, Boolean>();
    /**
     * Holds the sentinel "height" until a row is measured, then "min,full" in pixels, for example
     * "160,400".
     */
    public HashMap<Integer, String> viewHeight = new HashMap<Integer, String>();
    public HashMap<Integer, Boolean> isCollected = new HashMap<Integer, Boolean>();
    /**
     * This same list object is passed to Answer_Adapter2, so clearing or refilling it here changes
     * what the adapter shows.
     */
    private ArrayList list = new ArrayList<Response_Answer.DataBean.ListBean>();
    private Answer_Adapter2 qa_adapter = null;
    /**
     * IsZan is the mark state behind the header's favourite_times and starts true when the status
     * extra is "1". IsZans is the mark state behind the answer view's tv_favourite_answer and
     * always starts false.
     */
    private boolean IsZan = false;
    private boolean IsZans = false;
    private LinearLayout image_content;
    boolean isShowed = false;
    public int measuredMinHeight;

    @Override
    public View getSuccessView() {

        EventBus.getDefault().register(this);//绑定eventbus
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title_text = intent.getStringExtra("title");
        praise_num = intent.getStringExtra("praise");
        intro = intent.getStringExtra("intro");
        comments = intent.getStringExtra("comments");
        status = intent.getStringExtra("status");
        time = intent.getStringExtra("time");
        tab = intent.getStringExtra("tab");
        //加载主内容视图
        contentView = getLayoutInflater().inflate(R.layout.activity_qa_detail, null);

        // These three views become list headers in initView, in this order: the question, then the
        // intro block, then the "more" view.
        header = getLayoutInflater().inflate(R.layout.item_q, null);
        answerView = getLayoutInflater().inflate(R.layout.inwave_answer, null);
        textView = (TextView) answerView.findViewById(R.id.inwave_content);
        showStatue = (TextView) answerView.findViewById(R.id.zhuanfa_times);
        anTime = (TextView) answerView.findViewById(R.id.time);
        if (time != null) {
            // Converts seconds to milliseconds for Date; for example "1500000000" becomes
            // 1500000000000 ms. A non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            anTime.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(time) * 1000)));
        }
        if (intro != null) {
            textView.setText(intro);
        }
        moreView = getLayoutInflater().inflate(R.layout.more, null);
        // Must run after the four inflates above, because it looks views up inside them and adds
        // them as headers. It must also run before type.setText below, because type is assigned
        // inside it.
        initView();
        if (tab != null) {
            type.setText(tab);
        }
        // Comparing with the literal on the left keeps a null status from throwing. It simply
        // leaves the unmarked icon and IsZan false.
        if ("1".equals(status)) {
            IsZan = true;
            Drawable drawable_sel = getResources().getDrawable(R.drawable.zy02_yueli_heart_press);
            drawable_sel.setBounds(0, 0, drawable_sel.getMinimumWidth(), drawable_sel.getMinimumHeight());
            favourite_times.setCompoundDrawables(drawable_sel, null, null, null);
        }

        if (title_text != null) {
            title.setText(title_text);
        }
        if (praise_num != null) {
            favourite_times.setText(praise_num);
        }
        // The answer block's favourite label starts with the same count as the question's label.
        tv_favourite_answer.setText(praise_num);
        if (comments != null) {
            pinglun_times.setText(comments);
        }
        if (intro != null) {
            content.setText(intro);
        }


        return contentView;
    }

    @Override
    public void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?" + "m=answer" + "&a=showList")
                .addParams("id", id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_AnswerCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "" + e.toString());
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Answer response, int id) {
                        // When status is not 1, the list and adapter are left as they were, but
                        // loading still finishes below.
                        if (response.status == 1) {
                            // Clearing first means a reload after a new answer replaces the rows
                            // instead of appending duplicates.
                            list.clear();
                            if (response.data.list != null) {
                                text.setVisibility(View.GONE);
                                list.addAll(response.data.list);
                                // Each reload builds a new adapter, so its constructor re-seeds
                                // the per-row maps for the new row count.
                                qa_adapter = new Answer_Adapter2(list);
                                refreshablelistview.setAdapter(qa_adapter);
                                qa_adapter.notifyDataSetChanged();
                            } else {
                                // With no answers the adapter is removed. The headers stay
                                // visible, and text keeps whatever visibility it had.
                                refreshablelistview.setAdapter(null);
                            }
                        }
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    /**
     * Looks up the page views and wires their click listeners. Pull-to-refresh is switched off
     * with DISABLED, so the list is reloaded only through doRequest.
     */
    private void initView() {
        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.anserlist);
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshablelistview = refreshListView.getRefreshableView();
        answer = (TextView) contentView.findViewById(R.id.answer);
        image_back = (ImageView) contentView.findViewById(R.id.header_back);
        headertitle = (TextView) contentView.findViewById(R.id.header_title);
        text = (TextView) contentView.findViewById(R.id.text);
        headertitle.setText(title_text);
        // The header title text is set but hidden.
        headertitle.setVisibility(View.GONE);
        image_back.setOnClickListener(this);
        // Headers are added here, before doRequest calls setAdapter, which is the order older
        // ListView versions require.
        refreshablelistview.addHeaderView(header);
        refreshablelistview.addHeaderView(answerView);
        refreshablelistview.addHeaderView(moreView);
        type = (TextView) header.findViewById(R.id.type);
        title = (TextView) header.findViewById(R.id.title);
        title.setOnClickListener(this);
        content = (TextView) header.findViewById(R.id.content);
        content.setOnClickListener(this);
        image_content = (LinearLayout) header.findViewById(R.id.image_content);
        image_content.setOnClickListener(this);
        pinglun_times = (TextView) header.findViewById(R.id.pinglun_times);
        pinglun_times.setOnClickListener(this);
        favourite_times = (TextView) header.findViewById(R.id.favourite_times);
        favourite_times.setOnClickListener(this);
        tv_favourite_answer = (TextView) answerView.findViewById(R.id.tv_favourite_answer);
        tv_favourite_answer.setOnClickListener(this);
        answer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.answer:
                // The dialog is only shown here; answer text is submitted only through
                // onMoonEvent, never read back from the dialog in this method.
                CommentPinglunDialog commentDialog = new CommentPinglunDialog(QA_Detail_Activity.this, "问答");
                commentDialog.show();
                break;
            case R.id.tv_favourite_answer:
                // IsZans picks delete or add. The flag, icon and count change only when the
                // response status is 1, so a failed request leaves the button as it was.
                if (IsZans) {
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?" + "m=mark" + "&a=del")
                            .addParams("module", "5")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "取消失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        Drawable drawables = getResources().getDrawable(R.drawable.zy02_heart_normal);
                                        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                        tv_favourite_answer.setCompoundDrawables(drawables, null, null, null);
                                        IsZans = false;
                                        String toString = tv_favourite_answer.getText().toString();
                                        // The new count comes from the label text, for example
                                        // "12" becomes "11". A label that is not an integer makes
                                        // Integer.valueOf throw.
                                        tv_favourite_answer.setText(String.valueOf(Integer.valueOf(toString) - 1));
                                    } else {
                                        MyToast.show(MyApplication.appContext, "取消失败!");
                                    }
                                }
                            });
                } else {
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?" + "m=mark" + "&a=add")
                            .addParams("module", "5")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        Drawable drawables = getResources().getDrawable(R.drawable.zy02_yueli_heart_press);
                                        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                        tv_favourite_answer.setCompoundDrawables(drawables, null, null, null);
                                        IsZans = true;
                                        String toString = tv_favourite_answer.getText().toString();
                                        tv_favourite_answer.setText(String.valueOf(Integer.valueOf(toString) + 1));
                                    } else {
                                        MyToast.show(MyApplication.appContext, "收藏失败!");
                                    }
                                }
                            });
                }
                break;
            case R.id.favourite_times:
                // Uses the same module, type and pid as the answer-block button, but keeps its own
                // IsZan flag, so marking through one button does not update the other button's
                // icon or count.
                if (IsZan) {
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?" + "m=mark" + "&a=del")
                            .addParams("module", "5")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "取消失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        Drawable drawables = getResources().getDrawable(R.drawable.zy02_heart_normal);
                                        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                        favourite_times.setCompoundDrawables(drawables, null, null, null);
                                        // The flag is flipped with negation rather than assigned.
                                        // This only happens on success, so the flag always ends up
                                        // opposite to the branch that was taken.
                                        IsZan = !IsZan;
                                        String toString = favourite_times.getText().toString();
                                        favourite_times.setText(String.valueOf(Integer.valueOf(toString) - 1));
                                    } else {
                                        MyToast.show(MyApplication.appContext, "取消失败!");
                                    }
                                }
                            });
                } else {
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?" + "m=mark" + "&a=add")
                            .addParams("module", "5")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        Drawable drawables = getResources().getDrawable(R.drawable.zy02_yueli_heart_press);
                                        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                        favourite_times.setCompoundDrawables(drawables, null, null, null);
                                        IsZan = !IsZan;
                                        String toString = favourite_times.getText().toString();
                                        // For example, a label of "0" becomes "1" after a
                                        // successful add.
                                        favourite_times.setText(String.valueOf(Integer.valueOf(toString) + 1));
                                    } else {
                                        MyToast.show(MyApplication.appContext, "收藏失败!");
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Posts the answer text with the question id, the current user's uid, nickname and token. The
     * server's message is always toasted, and the list is reloaded only when the status is 1.
     */
    private void submitAnswer(String massage) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?" + "m=answer&a=add")
                .addParams("pid", id)
                .addParams("uid", SPUserInfoUtils.getUid())
                .addParams("name", SPMyProfileUtils.getNickname())
                .addParams("answer", massage)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "" + e.toString());
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        MyToast.show(MyApplication.appContext, response.msg);
                        if (response.status == 1) {
                            doRequest();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WenDaEvent wenDaEvent) {
        if (!TextUtils.isEmpty(wenDaEvent.getMessage())) {
            submitAnswer(wenDaEvent.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus no longer holds this destroyed activity or delivers events to
        // it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds answers to rows. It reads directly from the activity's list and records per-row height
     * state in the activity's maps.
     */
    class Answer_Adapter2 extends BaseAdapter {
        ArrayList<Response_Answer.DataBean.ListBean> inlist;

        public Answer_Adapter2(ArrayList list) {
            inlist = list;
            for (int i = 0; i < inlist.size(); i++) {
                isExpanding.put(i, false);
                isExtensible.put(i, false);
                isCollected.put(i, false);
                // The "height" sentinel marks a row that has not been measured yet; the layout
                // listener in getView checks for it.
                viewHeight.put(i, "height");
            }
        }

        @Override
        public int getCount() {
            return inlist.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position, so row data is reached
         * only through inlist inside getView.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            final ViewHolder finalViewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.qa_detail_recommend, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Response_Answer.DataBean.ListBean data_ = inlist.get(position);
            viewHolder.name.setText(data_.name);
            // data_.time is in seconds, as on the header, so it is multiplied by 1000 before
            // formatting.
            viewHolder.time.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(data_.time) * 1000)));
            // The avatar path comes from the answer's uid, is appended to a fixed base URL, and is
            // loaded with the fade-in options.
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(data_.uid), viewHolder.image, ImageLoaderOptions.fadein_options);
            viewHolder.content.setText(data_.answer);

            // The label is chosen by character count: an answer of 79 characters gets the first
            // label, and one of 80 or more gets the second.
            if (data_.answer.length() < 80) {
                viewHolder.zhuanfa_times.setText("已显示全部");
            } else {
                viewHolder.zhuanfa_times.setText("展开");
            }

            // 80 dp converted to pixels is the collapsed height that every row is clamped to
            // below.
            final int minheight = DensityUtil.dip2px(getApplicationContext(), 80);
            // Unlimited lines let the first layout report the text's full height before the clamp
            // is applied.
            viewHolder.content.setMaxLines(Integer.MAX_VALUE);
            viewHolder.content.getHeight();
            finalViewHolder = viewHolder;

            // Fires after the next layout pass. Removing itself first makes each registration run
            // once, even though every getView call adds a new listener.
            viewHolder.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    finalViewHolder.content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = finalViewHolder.content.getHeight();

                    // Only the first measurement for a position is stored; once the value is no
                    // longer "height", later passes skip this block.
                    if ("height".equals(viewHeight.get(position))) {
                        if (height < minheight) {
                            // The text fits, so both parts are the minimum. At 160 px min and a
                            // measured 100 px, the result is "160,160" and the row is not
                            // extensible.
                            viewHeight.put(position, String.valueOf(minheight).concat(",").concat(String.valueOf(minheight)));
                        } else {
                            // Taller text stores both heights. At 160 px min and a measured 400
                            // px, the result is "160,400" and the row is marked extensible.
                            viewHeight.put(position, String.valueOf(minheight).concat(",").concat(String.valueOf(height)));
                            isExtensible.put(position, true);//设置TextView可展开折叠
                        }
                    }
                    // Whatever was measured, the row is then fixed at the collapsed height.
                    ViewGroup.LayoutParams params = finalViewHolder.content.getLayoutParams();
                    params.height = minheight;
                    finalViewHolder.content.setLayoutParams(params);
                }
            });

            viewHolder.favourite_times.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return viewHolder.rootView;
        }

        /**
         * Holds the child views of one inflated row, looked up once in the constructor.
         */
        class ViewHolder {
            public View rootView;
            public CircleImageView image;
            public TextView name;
            public TextView time;
            public TextView content;
            public TextView praise_times;
            public TextView comments_times;
            public TextView favourite_times;
            public TextView zhuanfa_times;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.image = (CircleImageView) rootView.findViewById(R.id.image);
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.content = (TextView) rootView.findViewById(R.id.content);
                this.praise_times = (TextView) rootView.findViewById(R.id.praise_times);
                this.comments_times = (TextView) rootView.findViewById(R.id.comments_times);
                this.favourite_times = (TextView) rootView.findViewById(R.id.favourite_times);
                this.zhuanfa_times = (TextView) rootView.findViewById(R.id.zhuanfa_times);
            }

        }

    }

    /**
     * Reads the whole response body as a string and maps it onto Response_Answer with Gson;
     * subclasses supply onError and onResponse. The body can be consumed only once, so nothing
     * else may read it first.
     */
    public abstract class Response_AnswerCallback extends Callback<Response_Answer> {
        @Override
        public Response_Answer parseNetworkResponse(Response response, int id) throws Exception {
            String responseString = response.body().string();
            return new Gson().fromJson(responseString, Response_Answer.class);
        }

    }

}
