/*
 * Shows a list of level descriptions, and the user picks one level by tapping its row. Each tap
 * writes the choice into hashMap and calls notifyDataSetChanged. getView then reads hashMap to
 * show or hide each row's mark and to publish the picked level through CePingGlobal.mDeuce. Row i
 * is labelled with level mRecordList.size() - i, so the first row carries the highest level.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CePing2adapter extends BaseAdapter {

    private Context mContext;

    private ViewHolder holder;
    private Boolean isFlag = true;
    private Boolean isFlag2 = false;
    /**
     * Holds at most one entry after any tap: the tapped position, mapped to "1" when that row was
     * just selected or to "0" when it was just unselected.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();

    private List<String> mRecordList = new ArrayList<>();

    public CePing2adapter(Context context, List<String> mStrList) {
        mRecordList = mStrList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_ceping2, null);
            AutoUtils.autoSize(view);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Levels count down from the top: with 5 descriptions, row 0 reads "5级" and row 4 reads
        // "1级".
        holder.mTvJi.setText(String.valueOf(mRecordList.size() - i) + "级");

        holder.mTvMiaoshu.setText(mRecordList.get(i));

        // Only rows compared against hashMap's keys change here. While the map is empty, as before
        // the first tap, each mark stays as the reused view had it.
        for (Integer it : hashMap.keySet()) {
            if (i == it) {
                if (hashMap.get(it).equals("1")) {
                    holder.mIvYuan.setVisibility(View.VISIBLE);
                    isFlag2 = false;
                    // Selecting a row publishes its level number to CePingGlobal.mDeuce.
                    // Unselecting clears it.
                    CePingGlobal.mDeuce = String.valueOf(mRecordList.size() - i);
                } else {
                    holder.mIvYuan.setVisibility(View.GONE);
                    isFlag2 = true;
                    CePingGlobal.mDeuce = "";
                }
                holder.rlXuanze.setClickable(false);
            } else {
                // Every row other than the stored position loses its mark, so at most one row
                // shows one.
                holder.mIvYuan.setVisibility(View.GONE);
            }
        }

        holder.rlXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the selected row records it as "0" and hides its mark; a click on
                // any other row selects that row.
                if (!"1".equals(hashMap.get(i))) {

                    // Clearing first drops the previous pick, which keeps the selection to a
                    // single row.
                    hashMap.clear();

                    hashMap.put(i, "1");

                    isFlag = false;

                    // Redraws the visible rows so getView updates every mark and
                    // CePingGlobal.mDeuce from the new map.
                    notifyDataSetChanged();
                } else {

                    hashMap.clear();

                    isFlag = true;

                    hashMap.put(i, "0");

                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_miaoshu_ceping2)
        TextView mTvMiaoshu;
        @BindView(R.id.iv_yuan_ceping2)
        ImageView mIvYuan;
        @BindView(R.id.tv_ji_ceping2)
        TextView mTvJi;
        @BindView(R.id.ll_xuanze)
        LinearLayout rlXuanze;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
