/*
 * Shows one question with its answers: the question's title, intro, praise count, comment count
 * and favourite state arrive as Intent extras and fill a header row, while the answers are fetched
 * by POST and fill the list below it. getSuccessView reads the extras and builds the views before
 * doRequest runs, because doRequest sends the id read there and its callbacks touch
 * refreshListView and text. Pulling up from the end of the list, and a successful answer
 * submission, both call doRequest again, which replaces the whole answer list. Tapping the praise
 * count adds or removes a favourite depending on IsZan. On success it flips IsZan, swaps the heart
 * icon and moves praise_num by one.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Answer_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class QA_Detail_Activity_New extends BaseLoadingActivity implements View.OnClickListener {

    private View header;
    private TextView title;
    private TextView content;
    private TextView favourite_times;
    private TextView pinglun_times;
    private LinearLayout image_content;
    private PullToRefreshListView refreshListView;
    private TextView answer;
    private ListView refreshablelistview;
    /**
     * The adapter is built around this same list object, so it is cleared and refilled in place
     * and notifyDataSetChanged makes the adapter redraw it.
     */
    private ArrayList list = new ArrayList();
    private Answer_Adapter qa_adapter;
    private ImageView image_back;
    private TextView headertitle;
    private View inflate;
    private AlertDialog editDialog;
    private EditText comment_editText;
    private String id;
    /**
     * Starts true only when the status extra is "1", and is flipped only after the server reports
     * success for an add or a delete.
     */
    private boolean IsZan = false;
    private TextView text;
    private String title_text;
    private String intro;
    private String comments;
    /**
     * Kept as the displayed string and parsed to an int each time the favourite count changes.
     */
    private String praise_num;
    private String status;

    @Override
    public View getSuccessView() {
        // Every extra may be absent, in which case the field stays null and the matching TextView
        // is given null text.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title_text = intent.getStringExtra("title");
        praise_num = intent.getStringExtra("praise");
        intro = intent.getStringExtra("intro");
        comments = intent.getStringExtra("comments");
        status = intent.getStringExtra("status");
        inflate = View.inflate(this, R.layout.activity_qa_detail_new, null);
        qa_adapter = new Answer_Adapter(list);
        // The header is inflated before initView, because initView looks up the question views
        // inside it and attaches it to the list.
        header = View.inflate(this, R.layout.item_q, null);
        initView();
        // A missing status is treated like any value other than "1", so the default heart icon
        // from the layout stays.
        if ("1".equals(status)) {
            IsZan = true;
            Drawable drawable = getResources().getDrawable(R.drawable.zy02_yueli_heart_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            favourite_times.setCompoundDrawables(drawable, null, null, null);
        }
        // These setters run after initView, which is where title, content and the count views are
        // assigned from the header.
        title.setText(title_text);
        favourite_times.setText(praise_num);
        pinglun_times.setText(comments);
        content.setText(intro);
        return inflate;
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=answer&a=showList")
                .addParams("id", id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_AnswerCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "" + e.toString());
                        // The loading page and the pull spinner are ended on failure too, so the
                        // screen does not stay stuck loading.
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Answer response, int id) {
                        // The list is cleared only on status 1, so any other status leaves the
                        // previous answers on screen.
                        if (response.status == 1) {
                            list.clear();
                            if (response.data.list != null) {
                                text.setVisibility(View.GONE);
                                list.addAll(response.data.list);
                                qa_adapter.notifyDataSetChanged();
                            } else {
                                text.setVisibility(View.VISIBLE);
                                qa_adapter.notifyDataSetChanged();
                            }
                        }
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    private void initView() {
        refreshListView = inflate.findViewById(R.id.anserlist);
        // PULL_FROM_END means only dragging past the bottom triggers onRefresh, which reloads
        // every answer rather than adding a page.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doRequest();
            }
        });
        refreshablelistview = refreshListView.getRefreshableView();
        answer = inflate.findViewById(R.id.answer);
        image_back = inflate.findViewById(R.id.header_back);
        headertitle = inflate.findViewById(R.id.header_title);
        text = inflate.findViewById(R.id.text);
        headertitle.setText(title_text);
        image_back.setOnClickListener(this);
        // The header is added before the adapter is set, which ListView on older Android versions
        // requires.
        refreshablelistview.addHeaderView(header);
        refreshablelistview.setAdapter(qa_adapter);
        title = header.findViewById(R.id.title);
        // Title, content, images and comment count are registered here, but onClick has no case
        // for them, so tapping them does nothing.
        title.setOnClickListener(this);
        content = header.findViewById(R.id.content);
        content.setOnClickListener(this);
        image_content = header.findViewById(R.id.image_content);
        image_content.setOnClickListener(this);
        pinglun_times = header.findViewById(R.id.pinglun_times);
        pinglun_times.setOnClickListener(this);
        favourite_times = header.findViewById(R.id.favourite_times);
        favourite_times.setOnClickListener(this);
        answer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            case R.id.answer:
                // A fresh dialog is built on each tap, and comment_editText is repointed to its
                // field so submitAnswer reads the dialog now on screen.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                View dialogView = View.inflate(this, R.layout.dialog_edit, null);
                comment_editText = dialogView.findViewById(R.id.edittext);

                Button cancle = dialogView.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                    }
                });

                Button sure = dialogView.findViewById(R.id.sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read inside submitAnswer before dismiss is called.
                        submitAnswer();
                        editDialog.dismiss();
                    }
                });

                alertDialog.setView(dialogView);
                // show() returns the dialog, and editDialog keeps it so the cancel and sure
                // handlers can dismiss it.
                editDialog = alertDialog.show();
                break;
            case R.id.favourite_times:
                if (IsZan) { // 取消收藏
                    // The delete request carries the same module, type and pid values as the add
                    // request below, keyed on the question id.
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module", "5")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new BaseActivity.MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "" + e.toString());
                                }
                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        Drawable drawable = getResources().getDrawable(R.drawable.zy02_heart_normal);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        favourite_times.setCompoundDrawables(drawable, null, null, null);
                                        // The flag, icon and count change only here, after the
                                        // server confirms, so a failed request leaves the screen
                                        // as it was.
                                        IsZan = !IsZan;
                                        // For example, a praise_num of "12" becomes "11".
                                        praise_num = String.valueOf(Integer.valueOf(praise_num) - 1);
                                        favourite_times.setText(praise_num);
                                    } else {
                                        MyToast.show(MyApplication.appContext, "取消失败!");
                                    }
                                }
                            });
                    // Returning here keeps the add request below from also being sent when the
                    // question was already a favourite.
                    return;
                }
                OkHttpUtils.post()
                        .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                        .addParams("module", "5")
                        .addParams("type", "1")
                        .addParams("pid", id)
                        .addParams("accesstoken", SPUserInfoUtils.getToken())
                        .build()
                        .execute(new BaseActivity.MyResponseCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(MyApplication.appContext, "" + e.toString());
                            }
                            @Override
                            public void onResponse(MyResponse response, int id) {
                                if (response.status == 1) {
                                    MyToast.show(MyApplication.appContext, "收藏成功!");
                                    Drawable drawable = getResources().getDrawable(R.drawable.zy02_yueli_heart_press);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    favourite_times.setCompoundDrawables(drawable, null, null, null);
                                    IsZan = !IsZan;
                                    // For example, a praise_num of "12" becomes "13".
                                    praise_num = String.valueOf(Integer.valueOf(praise_num) + 1);
                                    favourite_times.setText(praise_num);
                                } else {
                                    MyToast.show(MyApplication.appContext, "收藏失败!");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Posts the answer text typed in the most recently opened dialog, together with the question
     * id, the stored user id, nickname and token.
     */
    private void submitAnswer() {
        String answerText = comment_editText.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty, and nothing is sent.
        if (TextUtils.isEmpty(answerText)) {
            MyToast.show(MyApplication.appContext, "答案不能为空");
        } else {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=answer&a=add")
                    .addParams("pid", id)
                    .addParams("uid", SPUserInfoUtils.getUid())
                    .addParams("name", SPMyProfileUtils.getNickname())
                    .addParams("answer", answerText)
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new BaseActivity.MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "" + e.toString());
                        }
                        @Override
                        public void onResponse(MyResponse response, int id) {
                            // The server's message is shown whatever the status is. Only status 1
                            // reloads the list, so the new answer appears.
                            MyToast.show(MyApplication.appContext, response.msg);
                            if (response.status == 1) {
                                doRequest();
                            }
                        }
                    });
        }
    }

    /**
     * Reads the whole response body as a string and maps it onto Response_Answer with Gson; each
     * use supplies its own onError and onResponse.
     */
    public abstract class Response_AnswerCallback extends Callback<Response_Answer> {
        @Override
        public Response_Answer parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            return new Gson().fromJson(body, Response_Answer.class);
        }
    }

}
