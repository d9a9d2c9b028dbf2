/*
 * Shows question search results: onCreate runs serach with the "content" extra, and the header's
 * category labels run it again with fixed keywords. Each result set replaces the list shown
 * through QA_Adapter. Tapping a result row opens QA_Detail_Activity with that item's fields as
 * extras. The footer's ask label opens a dialog, built once in initView, whose text and category,
 * picked from a dropdown popup, are posted as a new question. initView must run after the header
 * and footer are inflated, because it looks up views inside both.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.QA_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Q;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class QA_Searched_Activity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView pullToRefreshListView;
    private ListView refreshableView;
    /**
     * The adapter holds this same list, and serach clears and refills it in place before
     * notifyDataSetChanged.
     */
    private ArrayList list = new ArrayList();
    private View header;
    private View footer;
    private TextView textView10;
    private TextView hint;
    private TextView ask;
    private EditText comment_editText;
    private AlertDialog editDialog;
    private TextView piano;
    private TextView theory;
    private TextView guitar;
    private TextView adult;
    private ImageView header_back;
    private TextView header_title;
    private TextView popular;
    private QA_Adapter qa_adapter;
    private TextView header_right;
    private RelativeLayout title;
    /**
     * A new popup is created on each showOptions call, and the option handlers dismiss whichever
     * one is current.
     */
    private PopupWindow popupWindow;
    private TextView show_options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_search);

        pullToRefreshListView = findViewById(R.id.pre_listview);
        refreshableView = pullToRefreshListView.getRefreshableView();

        header_back = findViewById(R.id.header_back);
        header_title = findViewById(R.id.header_title);
        header_title.setText("搜索结果");
        header_right = findViewById(R.id.header_right);

        title = findViewById(R.id.title);
        qa_adapter = new QA_Adapter(list);
        refreshableView.setAdapter(qa_adapter);

        // The header layout holds the category labels and textView10, and the footer holds hint
        // and the ask label.
        header = getLayoutInflater().inflate(R.layout.activity_qa, null);
        footer = getLayoutInflater().inflate(R.layout.activity_qa_footer, null);
        refreshableView.addHeaderView(header);
        refreshableView.addFooterView(footer);
        // initView runs before serach because the search callback shows textView10, which initView
        // looks up.
        initView();
        initListener();
        String content = getIntent().getStringExtra("content");
        serach(content);

    }

    private void initListener() {
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first two list positions are not result rows. For example, position 2 maps
                // to list.get(0), and taps on header or footer rows fall outside the range and are
                // ignored.
                int index = position - 2;
                if (index < 0 || index >= list.size()) {
                    return;
                }
                // The tab extra is taken from the clicked row's type view rather than from the
                // item.
                TextView textView = view.findViewById(R.id.type);
                Response_Q.DataBean.ListBean item = (Response_Q.DataBean.ListBean) list.get(index);
                Intent intent = new Intent(QA_Searched_Activity.this, QA_Detail_Activity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("title", item.title);
                intent.putExtra("intro", item.intro);
                intent.putExtra("tab", textView.getText());
                intent.putExtra("praise", item.like);
                intent.putExtra("comments", item.comments);
                intent.putExtra("status", item.collect);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        piano = header.findViewById(R.id.piano);
        theory = header.findViewById(R.id.theory);
        guitar = header.findViewById(R.id.guitar);
        adult = header.findViewById(R.id.adult);
        popular = header.findViewById(R.id.popular);
        textView10 = header.findViewById(R.id.textView10);
        header_back.setOnClickListener(this);
        piano.setOnClickListener(this);
        theory.setOnClickListener(this);
        popular.setOnClickListener(this);
        guitar.setOnClickListener(this);
        adult.setOnClickListener(this);
        hint = footer.findViewById(R.id.hint);
        ask = footer.findViewById(R.id.ask);
        ask.setOnClickListener(this);

        // The dialog is created once and reused, so comment_editText keeps its text between
        // openings until the activity is recreated.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ask_edit, null);
        comment_editText = dialogView.findViewById(R.id.edittext);

        // The label's current text is what submitQuestion sends as the category.
        show_options = dialogView.findViewById(R.id.show_options);
        show_options.setOnClickListener(this);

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
                // The question is sent before the dialog is dismissed. Since the dialog is reused,
                // its text stays for the next opening.
                submitQuestion();
                editDialog.dismiss();
            }
        });

        alertDialog.setView(dialogView);

        editDialog = alertDialog.create();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            // Each category label replaces the current results with a search on its fixed keyword.
            case R.id.piano:
                serach("钢琴");
                break;
            case R.id.theory:
                serach("乐理");
                break;
            case R.id.guitar:
                serach("成人吉他");
                break;
            case R.id.adult:
                serach("成人钢琴速成");
                break;
            case R.id.popular:
                serach("流行唱法");
                break;
            case R.id.ask:
                editDialog.show();
                break;
            case R.id.show_options:
                showOptions();
                break;
        }
    }

    /**
     * Builds a dropdown each time it is opened. Each of its three options writes a category into
     * show_options and closes the popup.
     */
    private void showOptions() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        inflate.findViewById(R.id.piano).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("钢琴");
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.guitar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("吉他");
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.isther).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("声乐");
                popupWindow.dismiss();
            }
        });
        // The popup is as wide as show_options and five times its height; for example, a label 40
        // px tall gives a popup 200 px tall.
        popupWindow = new PopupWindow(inflate, show_options.getWidth(), (show_options.getHeight()) * 5);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, which PopupWindow needs on
        // older Android for a touch outside to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(show_options);
    }

    /**
     * Posts the trimmed question text with whatever show_options currently shows as its category,
     * including the layout's initial text if no option was picked.
     */
    private void submitQuestion() {
        String questionText = comment_editText.getText().toString().trim();
        if (TextUtils.isEmpty(questionText)) {
            MyToast.show(MyApplication.appContext, "问题不能为空");
        } else {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=problem&a=add")
                    .addParams("title", questionText)
                    .addParams("category", show_options.getText().toString())
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new BaseActivity.MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures show a fixed retry message, while replies from the
                            // server show the server's own msg.
                            MyToast.show(MyApplication.appContext, "提交失败，请重试");
                        }
                        @Override
                        public void onResponse(MyResponse response, int id) {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                    });
        }
    }

    /**
     * The keyword is sent as the title parameter, so category labels and the initial search all
     * use the same query.
     */
    private void serach(String keyword) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=problem&a=showList")
                .addParams("title", keyword)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_QCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "" + e.toString());
                    }
                    @Override
                    public void onResponse(Response_Q response, int id) {
                        // The list is cleared before checking the result, so a failed or empty
                        // search leaves an empty list along with the toast.
                        list.clear();
                        if (response.status == 1 && response.data.list.size() != 0) {
                            // textView10 is made visible once results arrive and is not hidden
                            // again in this class.
                            textView10.setVisibility(View.VISIBLE);
                            list.addAll(response.data.list);
                        } else {
                            MyToast.show(MyApplication.appContext, "对不起没有搜索到答案!");
                        }
                        qa_adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads the whole response body as a string and maps it onto Response_Q with Gson; serach
     * supplies onError and onResponse.
     */
    public abstract class Response_QCallback extends Callback<Response_Q> {
        @Override
        public Response_Q parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            return new Gson().fromJson(body, Response_Q.class);
        }
    }
}
