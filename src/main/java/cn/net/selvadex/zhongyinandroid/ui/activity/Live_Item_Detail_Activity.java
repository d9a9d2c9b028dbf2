/*
 * Loads one course by the CID extra and shows it as three fixed tabs. The request posts the id and
 * the stored access token. flatLessons first reshapes the reply, and Gson then parses it into
 * Response_Live_Detail, which fills the title and the page adapter. The views are found in
 * onCreate but filled only when a usable reply arrives, so until then the pager is empty.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Live_Detail_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播课程详情:目录、详情、相关课程三页
 */
public class Live_Item_Detail_Activity extends AppCompatActivity {

    private static final String[] TITLES = {"目录", "详情", "相关课程"};
    private TextView tv_title;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_tabs);
        tv_title = (TextView) findViewById(R.id.tv_title_tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_tabs);
        tabLayout = (TabLayout) findViewById(R.id.tab_tabs);
        // MODE_FIXED spreads the three tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        findViewById(R.id.tv_back_tabs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doRequest(getIntent().getStringExtra("CID"));
    }

    private void doRequest(String cid) {
        // A null CID is sent as an empty id rather than left out, so the server's reply decides
        // what is shown.
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=course&a=getinfo")
                .addParams("id", cid == null ? "" : cid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(Live_Item_Detail_Activity.this, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Response_Live_Detail detail = new Gson().fromJson(flatLessons(response), Response_Live_Detail.class);
                        // If any of these is missing there is nothing to show. The server's msg is
                        // toasted, or a fixed no-data text when Gson returned null, as it does for
                        // an empty body.
                        if (detail == null || detail.status != 1 || detail.data == null || detail.data.course == null) {
                            MyToast.show(Live_Item_Detail_Activity.this, detail == null ? "暂无数据" : detail.msg);
                            return;
                        }
                        tv_title.setText(detail.data.course.title);
                        viewPager.setAdapter(new Live_Detail_PageAdapder(getSupportFragmentManager(), detail));
                        tabLayout.setupWithViewPager(viewPager);
                        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are
                        // set afterwards. The loop indexes TITLES, so the adapter must supply at
                        // most three pages.
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            tabLayout.getTabAt(i).setText(TITLES[i]);
                        }
                    }
                });
    }

    /** course/getinfo sends liveVideo as chapter name → lessons; the detail pages list the lessons in one list. */
    private static String flatLessons(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            JSONObject chapters = data == null ? null : data.optJSONObject("liveVideo");
            // When data is missing, or liveVideo is not an object (for example already an array,
            // or absent), the reply passes through unchanged.
            if (chapters == null) {
                return response;
            }
            JSONArray lessons = new JSONArray();
            // Chapters are joined in keys() order, and each chapter's lessons keep their array
            // order: {"A":[l1,l2],"B":[l3]} becomes [l1,l2,l3].
            for (Iterator<String> it = chapters.keys(); it.hasNext(); ) {
                // getJSONArray throws if a chapter is not an array. The catch then returns the
                // original reply and discards the partly built list.
                JSONArray chapter = chapters.getJSONArray(it.next());
                for (int i = 0; i < chapter.length(); i++) {
                    lessons.put(chapter.get(i));
                }
            }
            // put replaces the chapter object with the flat array inside the same data object, so
            // the rest of the reply is kept.
            data.put("liveVideo", lessons);
            return json.toString();
        } catch (JSONException e) {
            return response;
        }
    }
}
