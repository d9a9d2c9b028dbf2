/*
 * Lists the volunteer entries of a DetailBean handed in through setmResponse; tapping one opens
 * DetailWebActivity with that entry's title, id and details. setmResponse must be called before
 * the view is created, because onViewCreated reads mResponse right away.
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
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.ZiXunAdapter;
import cn.net.selvadex.zhongyinandroid.bean.DetailBean;

/**
 * @描述: 志愿
 */

public class ZhiYuanFragment extends Fragment {

    /**
     * Must be called before onViewCreated runs, since setAdapter reads mResponse there without a
     * null check.
     */
    public void setmResponse(DetailBean response) {
        mResponse = response;
    }

    private ListView mListView;

    private DetailBean mResponse;

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_zhiyuan, container, false);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayoutID();
        setAdapter();
    }

    private void initLayoutID() {
        // The layout is inflated in onCreateView, so mRootView is set by the time this runs.
        mListView = (ListView) mRootView.findViewById(R.id.lv_jianzhang);
    }

    private void setAdapter() {
        // When the volunteer list is null, no adapter or click listener is set and the list stays
        // empty.
        if (mResponse.getData().getVolunteer() != null) {
            ZiXunAdapter ziXunAdapter = new ZiXunAdapter(getActivity(), mResponse.getData().getVolunteer());
            mListView.setAdapter(ziXunAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same volunteer list the adapter was built from, so the
                    // extras describe the tapped row.
                    Intent intent = new Intent(getActivity(), DetailWebActivity.class);
                    intent.putExtra("title", mResponse.getData().getVolunteer().get(position).getTitle());
                    intent.putExtra("id", mResponse.getData().getVolunteer().get(position).getId());
                    intent.putExtra("details", mResponse.getData().getVolunteer().get(position).getDetails());
                    startActivity(intent);
                }
            });
        }
    }
}
