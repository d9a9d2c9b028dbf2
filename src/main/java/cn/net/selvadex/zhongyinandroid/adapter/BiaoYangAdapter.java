/*
 * Lists the people on a praise list, each row with a circle that can be tapped to mark them.
 * Tapping the circle shows a mark and records the row's customer id in the shared
 * AppGlobal.mBiaoyangmap under its position. Tapping the mark hides it and removes that entry, so
 * the map holds the current picks for other code to read. Rows whose state is "1" show the mark
 * and do not respond to taps.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BiaoYangAdapter extends BaseAdapter {

    private Context mContext;
    private List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> mList = new ArrayList<>();
    private List<Integer> mJiluList = new ArrayList<>();

    public BiaoYangAdapter(Context context, List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> mStrList) {
        mContext = context;
        mList = mStrList;
    }

    @Override
    public int getCount() {
        // Equal to mList.size(), so an empty list gives zero rows.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_biaoyang, null);
        }

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_zan);
        final RelativeLayout rl_yuan = (RelativeLayout) view.findViewById(R.id.rl_yuan);
        final CustomRoundView iv_yuan1 = (CustomRoundView) view.findViewById(R.id.iv_yuan1);
        final CustomRoundView iv_yuan2 = (CustomRoundView) view.findViewById(R.id.iv_yuan2);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name_biaoyang);
        // Trims the name the same way as other lists: text from the first full-width or ASCII
        // opening bracket onward is dropped, so "ABC（x）" shows "ABC". A null name leaves the text
        // as it was.
        if (mList.get(position).getSingle_cus_name() != null) {
            if (mList.get(position).getSingle_cus_name().contains("（")) {
                String[] split = mList.get(position).getSingle_cus_name().split("（");
                tv_name.setText(split[0]);
            } else if (mList.get(position).getSingle_cus_name().contains("(")) {
                String[] split = mList.get(position).getSingle_cus_name().split("\\(");
                tv_name.setText(split[0]);
            } else {
                tv_name.setText(mList.get(position).getSingle_cus_name());
            }
        }

        // getState() must not be null here. State "1" shows the mark as already given, and any
        // other state starts with it hidden.
        if (mList.get(position).getState().equals("1")) {

            iv_yuan2.setVisibility(View.VISIBLE);

            iv_yuan2.setClickable(false);
            rl_yuan.setClickable(false);
        } else {
            iv_yuan2.setVisibility(View.GONE);
        }

        // Listeners are set on every bind and capture this call's position, so a reused view
        // always writes the map entry for the row it now shows.
        rl_yuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_yuan2.setVisibility(View.VISIBLE);
                // Keyed by position, so tapping the same row twice overwrites one entry instead of
                // adding another.
                AppGlobal.mBiaoyangmap.put(position, mList.get(position).getSingle_cus_id());
            }
        });

        iv_yuan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iv_yuan2.setVisibility(View.GONE);

                AppGlobal.mBiaoyangmap.remove(position);
            }
        });

        // Repeated after the listeners are set because setOnClickListener makes a view clickable
        // again; without this step, rows in state "1" would respond to taps.
        if (mList.get(position).getState().equals("1")) {
            iv_yuan2.setClickable(false);
            rl_yuan.setClickable(false);
        }

        AutoUtils.autoSize(view);
        return view;
    }
}
