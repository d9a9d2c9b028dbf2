/*
 * Lists the fraction entries of a DetailBean in a ListView and opens DetailWebActivity for a
 * tapped entry. The owner must call setmResponse before the view is created, because onViewCreated
 * reads mResponse at once. When the fraction list is null, the list gets no adapter and stays
 * empty.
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

public class FenLeiFragment extends Fragment {

    private View mRootView;
    private ListView mListView;
    private DetailBean mResponse;
    /**
     * Keeps a reference to the response; each tap later reads its entry from this same object by
     * row index.
     */
    public void setmResponse(DetailBean response) {
        mResponse = response;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fenlei, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayoutID();
        setAdapter();
    }

    private void initLayoutID() {
        mListView = (ListView) mRootView.findViewById(R.id.lv_jianzhang);
    }

    private void setAdapter() {
        // Only a non-null fraction list is bound; an empty list still gets an adapter, just with
        // no rows.
        if (mResponse.getData().getFraction() != null) {
            ZiXunAdapter ziXunAdapter = new ZiXunAdapter(getActivity(), mResponse.getData().getFraction());
            mListView.setAdapter(ziXunAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i indexes the same list that was given to the adapter, so row i maps
                    // to entry i. Only title, id and details are sent.
                    Intent intent = new Intent(getActivity(), DetailWebActivity.class);
                    intent.putExtra("title", mResponse.getData().getFraction().get(i).getTitle());
                    intent.putExtra("id", mResponse.getData().getFraction().get(i).getId());
                    intent.putExtra("details", mResponse.getData().getFraction().get(i).getDetails());
                    startActivity(intent);
                }
            });
        }
    }
}
