/*
 * Shows the items related to a live course in a list, built from a response bean handed in through
 * the setter, and opens a new detail screen for whichever related item the user taps.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.About_Live_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;

import java.util.List;

public class LiveList_About_Fragment extends BaseFragment_Live_Item_Detail_Fragment {
    Response_Live_Detail mReponse;
    private View view;
    private ListView listview;
    private List<Response_Live_Detail.DataBean.RelatedBean> related;

    /**
     * Must be called before the view is created, because onCreateView reads data.related from this
     * bean straight away.
     */
    public void setmReponse(Response_Live_Detail bean) {
        mReponse = bean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_listview, null);
        listview = (ListView) view.findViewById(R.id.home_listview);
        listview.setAdapter(new About_Live_ListVeiw_Adapter(mReponse.data.related));
        initListener();
        return view;
    }

    private void initListener() {
        related = mReponse.data.related;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_100 = new Intent(liveActivity, Live_Item_Detail_Activity.class);
                // The tapped position indexes the same related list the adapter was built from, so
                // each row maps to its own id.
                intent_100.putExtra("CID", related.get(position).id);
                startActivity(intent_100);//页面跳转
                // Closing the hosting activity lets the new detail screen replace it instead of
                // stacking on top.
                liveActivity.finish();
            }
        });
    }


}
