/*
 * Shows the user's coupons and lets them add one by code. onCreate shows a progress dialog, wires
 * the views and the adapter over arrayList, then fetches the coupon list; the callback refills
 * arrayList on a successful reply and dismisses the progress dialog in either case. The header's
 * right button opens an input dialog, and a non-empty trimmed code is posted to the add endpoint.
 * That reply's message is toasted and doRequest runs again to reload the list. editDialog is
 * shared between showMyDiaog and the add callbacks, which dismiss whichever dialog was shown last.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Dis_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Discounts;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class My_Discount extends BaseActivity implements View.OnClickListener {

    private TextView header_title;
    private ImageView header_back;
    private TextView header_right;
    private ListView discounts_listview;
    private RelativeLayout title;
    private AlertDialog editDialog;
    private EditText comment_editText;
    private TextView textview;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dis);
        // Shown before the first request and dismissed in both request callbacks, including after
        // the reloads triggered by adding a coupon.
        progressDialog = MyToast.showLRDialog(this, "加载中...");
        initView();
        doRequest();
    }
    ArrayList<Discounts.DataBean.ListBean> arrayList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so refilling it in place and notifying is enough
     * to redraw.
     */
    Dis_Adapter dis_adapter = new Dis_Adapter(arrayList);

    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/app/api.php?m=coupon&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new DiscountsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Discounts response, int id) {
                        // All three checks must pass before the list is touched; a failed status
                        // or missing data keeps the old entries on screen.
                        if (response.status == 1 && response.data != null && response.data.list != null) {
                            // the full list is fetched again, so drop the old entries
                            arrayList.clear();
                            arrayList.addAll(response.data.list);
                            // textview is the empty notice: it is hidden first and shown again
                            // only when the reply list has zero entries.
                            textview.setVisibility(View.GONE);
                            if (arrayList.size() != 0) {
                                dis_adapter.notifyDataSetChanged();
                            } else {
                                dis_adapter.notifyDataSetChanged();
                                textview.setVisibility(View.VISIBLE);
                            }
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (TextView) findViewById(R.id.header_right);
        textview = (TextView) findViewById(R.id.textview);
        header_title.setText("我的优惠券");
        header_right.setText("添加");
        title = (RelativeLayout) findViewById(R.id.title);
        discounts_listview = (ListView) findViewById(R.id.discounts_listview);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        discounts_listview.setAdapter(dis_adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                showMyDiaog();
                break;
        }
    }

    /**
     * Builds a new dialog on each call, replacing comment_editText and editDialog with the new
     * instances.
     */
    public void showMyDiaog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.ConfirmDialogStyle);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_dis, null);
        comment_editText = (EditText) dialogView.findViewById(R.id.edittext);
        Button cancle = (Button) dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        Button sure = (Button) dialogView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = comment_editText.getText().toString().trim();
                // Blank or whitespace-only input only shows a toast and leaves the dialog open for
                // another try.
                if (TextUtils.isEmpty(trim)) {
                    MyToast.showToast("请输入优惠券码");
                } else {
                    requestDiscounts(trim);
                }
            }
        });
        alertDialog.setView(dialogView);
        editDialog = alertDialog.show();
    }

    private void requestDiscounts(String trim) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/app/api.php?m=coupon&a=add")
                .addParams("key", trim)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request closes the dialog without any message.
                        editDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // Whatever the status, the server's msg is shown and the coupon list is
                        // fetched again, so a newly added coupon appears.
                        editDialog.dismiss();
                        MyToast.showToast(response.msg);
                        doRequest();
                    }
                });
    }

    public abstract class DiscountsCallback extends Callback<Discounts> {
        @Override
        public Discounts parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // Reads the whole body as a string and maps it with Gson; onResponse then checks its
            // status and data.
            return new Gson().fromJson(string, Discounts.class);
        }
    }
}
