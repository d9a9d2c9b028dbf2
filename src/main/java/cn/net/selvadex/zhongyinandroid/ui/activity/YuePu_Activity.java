/*
 * Builds a grid screen for BaseLoadingActivity. getSuccessView inflates the layout, binds the
 * header and grid through initView, and wires the clicks. Any grid cell opens YuePu_List_Activity,
 * the search icon opens YuePu_Search_Activity, and the back icon finishes the screen. doRequest is
 * empty, so this screen fetches no data.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_GridAdapter;
import cn.net.selvadex.zhongyinandroid.ui.view.MyGridView;

public class YuePu_Activity extends BaseLoadingActivity implements View.OnClickListener {

    private View view;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private ImageView yuepu_search;
    private RelativeLayout title;
    private MyGridView yuepu_grid;
    private View activity_yuepu_header;


    @Override
    public View getSuccessView() {
        // The inflated root is kept in a field and returned, so the base class can show it as the
        // success state.
        view = View.inflate(this, R.layout.activity_yuepu, null);
        initView(view);
        yuepu_grid.setAdapter(new YuePu_GridAdapter(null));
        yuepu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position and id are ignored, and no extras are sent, so every cell opens the
                // same screen.
                startActivity(new Intent(YuePu_Activity.this,YuePu_List_Activity.class));
            }
        });
        return view;
    }

    @Override
    public void doRequest() {

    }

    private void initView(View view) {

        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        // The title is set here because it is the first point at which header_title is bound.
        header_title.setText("乐谱");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        yuepu_search = (ImageView) view.findViewById(R.id.yuepu_search);
        title = (RelativeLayout) view.findViewById(R.id.title);
        yuepu_grid = (MyGridView) view.findViewById(R.id.yuepu_grid);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        yuepu_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // header_right has a listener but no case here, so its taps do nothing.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.yuepu_search://跳转到搜索页面
                startActivity(new Intent(this, YuePu_Search_Activity.class));
                break;
        }
    }
}
