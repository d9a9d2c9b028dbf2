/*
 * Shows a question-and-answer list screen: a header view holds the search box and topic shortcuts,
 * and a footer view opens a dialog for asking a question. Topic taps and the search button post a
 * keyword to the server, and the reply replaces the shared list, which the adapter draws between
 * header and footer. Tapping a row opens the detail screen with that row's fields as extras. The
 * ask dialog is built once in initView and reused; its confirm button calls submitQuestion, which
 * sends the typed text with a category picked from a dropdown popup.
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class QA_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView piano;
    private TextView theory;
    private TextView popular;
    private TextView guitar;
    private TextView adult;
    private View footer;
    private TextView ask;
    private View header;
    private EditText comment_editText;
    private AlertDialog editDialog;

    private ImageView search;

    private EditText et_search;
    /**
     * The adapter, the row click handler and serach all use this list; the adapter is built on it
     * in onCreate and is notified after each change in serach.
     */
    private ArrayList<Response_Q.DataBean.ListBean> list = new ArrayList<>();
    private QA_Adapter qa_adapter;
    private ListView listview;
    private TextView show_options;
    private TextView hint;
    private TextView textView10;
    private TextView header_title;
    private RelativeLayout title;
    private TextView header_right;
    /**
     * A new popup is created on every showOptions call, and the option handlers dismiss whichever
     * instance is stored here at that moment.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        listview = ((ListView) findViewById(R.id.q_listview));
        qa_adapter = new QA_Adapter(list);
        listview.setAdapter(qa_adapter);
        //添加头视图和尾视图
        header = View.inflate(this, R.layout.activity_qa, null);
        footer = View.inflate(this, R.layout.activity_qa_footer, null);
        // The header becomes position 0 and the footer position list.size()+1, which is why the
        // item click handler subtracts one from the position.
        listview.addHeaderView(header);
        listview.addFooterView(footer);
        // initView looks up widgets inside header and footer, so it must run after both are
        // inflated.
        initView();
        initListener();
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第0项是头视图，最后一项是尾视图
                int index = position - 1;
                // With 3 items, position 0 (header) gives index -1 and position 4 (footer) gives
                // index 3, and both are ignored; positions 1 to 3 map to items 0 to 2.
                if (index < 0 || index >= list.size()) {
                    return;
                }
                Response_Q.DataBean.ListBean item = list.get(index);
                Intent intent = new Intent(QA_Activity.this, QA_Detail_Activity.class);
                // The row's like count goes under the key praise and its collect flag under
                // status.
                intent.putExtra("id", item.id);
                intent.putExtra("title", item.title);
                intent.putExtra("intro", item.intro);
                intent.putExtra("praise", item.like);
                intent.putExtra("comments", item.comments);
                intent.putExtra("status", item.collect);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        header_back = ((ImageView) header.findViewById(R.id.header_back));
        header_title = (TextView) header.findViewById(R.id.header_title);
        header_title.setText("问答");
        header_right = (TextView) header.findViewById(R.id.header_right);
        title = (RelativeLayout) header.findViewById(R.id.title);
        et_search = ((EditText) header.findViewById(R.id.et_search));
        search = ((ImageView) header.findViewById(R.id.search));
        piano = ((TextView) header.findViewById(R.id.piano));
        theory = ((TextView) header.findViewById(R.id.theory));
        guitar = ((TextView) header.findViewById(R.id.guitar));
        adult = ((TextView) header.findViewById(R.id.adult));
        popular = ((TextView) header.findViewById(R.id.popular));
        textView10 = ((TextView) header.findViewById(R.id.textView10));

        header_back.setOnClickListener(this);

        search.setOnClickListener(this);
        piano.setOnClickListener(this);
        theory.setOnClickListener(this);
        popular.setOnClickListener(this);
        guitar.setOnClickListener(this);
        adult.setOnClickListener(this);

        hint = (TextView) footer.findViewById(R.id.hint);
        ask = (TextView) footer.findViewById(R.id.ask);
        ask.setOnClickListener(this);
        //弹出编辑框
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog view is inflated once, so comment_editText keeps its text between showings.
        View dialog_view = View.inflate(this, R.layout.dialog_ask_edit, null);
        comment_editText = ((EditText) dialog_view.findViewById(R.id.edittext));
        show_options = ((TextView) dialog_view.findViewById(R.id.show_options));
        show_options.setOnClickListener(this);
        Button cancle = ((Button) dialog_view.findViewById(R.id.cancle));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        Button sure = ((Button) dialog_view.findViewById(R.id.sure));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交问题
                submitQuestion();
                // The dialog closes even when submitQuestion rejects empty text and only shows a
                // toast.
                editDialog.dismiss();
            }
        });
        alertDialog.setView(dialog_view);
        //直接创建AlertDalog对象
        editDialog = alertDialog.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.piano:
                // Each topic shortcut writes its fixed keyword into the search box and searches
                // with it, so the box shows the term the list was loaded for.
                et_search.setText("钢琴");
                serach("钢琴");
                break;
            case R.id.theory:
                et_search.setText("乐理");
                serach("乐理");
                break;
            case R.id.guitar:
                et_search.setText("成人吉他");
                serach("成人吉他");
                break;
            case R.id.adult:
                et_search.setText("成人钢琴速成");
                serach("成人钢琴速成");
                break;
            case R.id.popular:
                et_search.setText("流行唱法");
                serach("流行唱法");
                break;
            case R.id.ask:
                //弹出提问对话框
                editDialog.show();
                break;
            case R.id.search:
                // Only the search button trims the text and rejects an empty query; the topic
                // cases pass constant keywords and skip this check.
                String trim = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    MyToast.show(MyApplication.appContext, "问题不能为空");
                } else {
                    serach(trim);
                }
                break;
            case R.id.show_options:
                showOptions();
                break;
        }
    }

    private void showOptions() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        View piano = view.findViewById(R.id.piano);
        View guitar = view.findViewById(R.id.guitar);
        View isther = view.findViewById(R.id.isther);
        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("钢琴");
                popupWindow.dismiss();
            }
        });
        guitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("吉他");
                popupWindow.dismiss();
            }
        });
        isther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_options.setText("声乐");
                popupWindow.dismiss();
            }
        });
        /**
         * 弹出窗体的宽度与show_options相同，高度为其五倍
         */
        popupWindow = new PopupWindow(view, show_options.getWidth(), show_options.getHeight() * 5);
        popupWindow.setFocusable(true);// 窗口获得焦点
        popupWindow.setOutsideTouchable(true);// 可以触摸弹窗以外的区域
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置popupwindow的背景
        popupWindow.showAsDropDown(show_options);// 在show_options下方显示popupwindow
    }

    private void submitQuestion() {
        String question = comment_editText.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            MyToast.show(MyApplication.appContext, "问题不能为空");
            return;
        }
        // Posts the trimmed question, the current text of show_options as category and the stored
        // token. If no option was picked, the label's initial text is sent as the category. On
        // success the server's msg is shown; on failure the exception text is shown.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=problem&a=add")
                .addParams("title", question)
                .addParams("category", show_options.getText().toString())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new MyResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "" + e.toString());
            }

            @Override
            public void onResponse(MyResponse response, int id) {
                MyToast.show(MyApplication.appContext, response.msg);
            }
        });
    }

    private void serach(String keyword) {
        OkHttpUtils.post()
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
                        // The list is cleared before the status check, so a failed or empty search
                        // leaves an empty list instead of the previous results.
                        list.clear();
                        // Status is checked first, so data.list is only read when status is 1.
                        if (response.status == 1 && response.data.list.size() != 0) {
                            //显示热门搜索以及全部问答
                            textView10.setVisibility(View.VISIBLE);
                            list.addAll(response.data.list);
                        } else {
                            MyToast.show(MyApplication.appContext, "对不起没有搜索到答案!");
                        }
                        // The adapter is notified in both branches, so the cleared list is redrawn
                        // as well.
                        qa_adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads the whole response body as a string and parses it into Response_Q with Gson. Being
     * abstract, each request supplies its own onError and onResponse.
     */
    public abstract class Response_QCallback extends Callback<Response_Q> {
        @Override
        public Response_Q parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Q.class);
        }

    }
}
