/*
 * Shows a header for the first information entry of a DetailBean, with a logo loaded by Glide plus
 * that entry's title and read count. Below the header is a ListView of all information entries.
 * setmResponse must be called before the view is created, because onViewCreated fills the header
 * and the list from mResponse at once. Tapping the header opens DetailWebActivity for entry 0 and
 * also passes the logo path as the url extra, which that activity downloads as its share
 * thumbnail. Tapping a list row opens the same activity for that row, without a url.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.JianZhangAdapter;
import cn.net.selvadex.zhongyinandroid.bean.DetailBean;

import com.bumptech.glide.Glide;

public class JianZhangFragment extends Fragment implements View.OnClickListener {

    private View mRootView;
    private ListView mListView;
    private DetailBean mResponse;
    private ImageView iv_logo;
    private TextView tv_title;
    private TextView tv_count;
    private LinearLayout ly_jianzhang;
    private String logo_url;
    /**
     * url is a path relative to the app base address; it is used both for the header image and for
     * the header click's url extra.
     */
    public void setmResponse(String url,DetailBean response) {
        mResponse = response;
        logo_url = url;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_jianzhang, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayoutID();
        setView();
        setAdapter();
        setOnclicklistener();
    }

    private void initLayoutID() {
        mListView = (ListView) mRootView.findViewById(R.id.lv_jianzhang);
        iv_logo = (ImageView) mRootView.findViewById(R.id.iv_logo_jianzhang);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title_jianzhang);
        tv_count = (TextView) mRootView.findViewById(R.id.tv_count_jianzhang);
        ly_jianzhang = (LinearLayout) mRootView.findViewById(R.id.ly_jianzhang);
    }

    private void setOnclicklistener() {
        ly_jianzhang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The header always stands for entry 0, the same entry whose title and read count setView
        // shows.
        if (v.getId() == R.id.ly_jianzhang){
            Intent intent = new Intent(getActivity(), DetailWebActivity.class);
            intent.putExtra("title", mResponse.getData().getInformation().get(0).getTitle());
            intent.putExtra("id", mResponse.getData().getInformation().get(0).getId());
            intent.putExtra("details", mResponse.getData().getInformation().get(0).getDetails());
            intent.putExtra("url", logo_url);
            startActivity(intent);
        }
    }

    private void setView() {
        // The logo is loaded whether or not any information entry exists; the text fields are
        // filled only when the list has at least one entry.
        Glide.with(getActivity()).load("http://203.0.113.10/app/" + logo_url).into(iv_logo);
        if (mResponse.getData().getInformation() != null && !mResponse.getData().getInformation().isEmpty()) {
            tv_title.setText(mResponse.getData().getInformation().get(0).getTitle());
            tv_count.setText(mResponse.getData().getInformation().get(0).getReadnum());
        }
    }

    private void setAdapter() {
        // The list is bound whenever the information list is non-null, so entry 0 appears both in
        // the header and as the first row.
        if (mResponse.getData().getInformation() != null) {
            JianZhangAdapter jianZhangAdapter = new JianZhangAdapter(getActivity(), mResponse.getData().getInformation());
            mListView.setAdapter(jianZhangAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), DetailWebActivity.class);
                    intent.putExtra("title", mResponse.getData().getInformation().get(i).getTitle());
                    intent.putExtra("id", mResponse.getData().getInformation().get(i).getId());
                    intent.putExtra("details", mResponse.getData().getInformation().get(i).getDetails());
                    startActivity(intent);
                }
            });
        }
    }
}
