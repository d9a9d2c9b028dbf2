/*
 * Hosts a tabbed pager whose four tabs come from a fixed table of names and numeric ids, not from
 * a server reply. An instance initializer fills dataBeanList before onCreate runs. onCreate
 * inflates the layout, and initView hands that list to News_PageAdapder and binds the
 * PagerSlidingTab strip to the pager. The back image closes the activity, the search text opens
 * SearchKnowActivity, and reload hides the failure panel.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.News_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.ui.activity.SearchKnowActivity;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺考新闻的页面
 */
public class NewsActivity extends FragmentActivity implements View.OnClickListener{
    public PagerSlidingTab indicator;
    public ViewPager viewpager;
    private ImageView back_image;
    private ProgressDialog dialog;
    private View view;
    private LinearLayout view_success;
    private LinearLayout view_faild;
    private Button reload;
    private TextView et_zhaosheng;

    /**
     * Built once per instance by the initializer below and handed to the pager adapter, so its
     * order sets the tab order.
     */
    List<Response_Category.DataBean> dataBeanList =new ArrayList<>();
    String[] names ;
    int[] ids;

    // 固定的四个分类标签
    {
        names = new String[]{"联考资讯", "艺考必知", "艺考文章", "器乐技巧"};
        // ids pairs with names by index, so both arrays must keep the same length and order; the
        // loop reads four entries from each.
        ids = new int[]{14, 11, 12, 8};
        for (int i = 0; i < 4; i++) {
            Response_Category.DataBean dataBean = new Response_Category.DataBean();
            // DataBean.id holds text, so the number is converted, e.g. 14 becomes "14".
            dataBean.id = String.valueOf(ids[i]);
            dataBean.name = names[i];
            dataBeanList.add(dataBean);
        }
    }

    private void initView() {
        indicator = (PagerSlidingTab) findViewById(R.id.indicator);
        viewpager= (ViewPager) findViewById(R.id.viewpager);
        back_image = (ImageView) findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        view_success = (LinearLayout) findViewById(R.id.view_success);
        view_faild = (LinearLayout) findViewById(R.id.view_faild);
        reload = (Button) findViewById(R.id.reload);
        et_zhaosheng = (TextView) findViewById(R.id.et_zhaosheng);
        reload.setOnClickListener(this);
        et_zhaosheng.setOnClickListener(this);

        // The offscreen limit equals the number of categories (4 here), so each tab's fragment
        // stays alive once created instead of being rebuilt when swiped away.
        viewpager.setOffscreenPageLimit(dataBeanList.size());
        viewpager.setAdapter(new News_PageAdapder(getSupportFragmentManager(),dataBeanList));
        indicator.setViewPager(viewpager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reload:
                // Only hides the failure panel; no request is made on this path.
                view_faild.setVisibility(View.GONE);
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.et_zhaosheng:
                Intent intent = new Intent(this, SearchKnowActivity.class);
                startActivity(intent);
                break;
        }
    }
}
