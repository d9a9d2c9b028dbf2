/*
 * Fills item_jiaofeijilu rows from Actor records: two dates built from seconds timestamps and
 * rewritten into 年/月/日 form, plus text fields copied straight from the record. Each inflated row
 * gets a ViewHolder, bound by ButterKnife and stored as the view's tag, so recycled rows skip the
 * id lookups.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.JiaoFeiBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class JiaoFeiAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<JiaoFeiBean.DataBean.Actor> mList = new ArrayList<>();

    public JiaoFeiAdapter(Context context, ArrayList<JiaoFeiBean.DataBean.Actor> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is created once per inflated view and kept in its tag; a recycled view must
        // have come from this method, or the cast below would fail.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_jiaofeijilu, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The seconds timestamp is scaled to milliseconds, formatted, and split on a literal dot;
        // the pattern is escaped because a bare "." is a regex matching any character. Text of the
        // form a.b.c becomes a年b月c日, and fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] times1 = DateUtils.formatCustomDate(new Date(Long.valueOf(mList.get(position).getRenew_time()) * 1000)).split("\\.");
        viewHolder.mTvTime1JiaofeiItem.setText(times1[0] + "年" + times1[1] + "月" + times1[2] + "日");

        viewHolder.mTvNameJiaofeiItem.setText(mList.get(position).getSingle_curriculum());

        viewHolder.mTvMoneyJiaofeiItem.setText(mList.get(position).getRenew_money());
        viewHolder.mTvSclNameJiaofeiItem.setText(mList.get(position).getSingle_store());
        viewHolder.mTvKnameJiaofeiItem.setText(mList.get(position).getRenew_cus_name());
        viewHolder.mTvKphoneJiaofeiItem.setText(mList.get(position).getSingle_tel());
        viewHolder.mTvKjieJiaofeiItem.setText(mList.get(position).getClass_num());

        // The effective time goes through the same seconds-to-年月日 rewrite as the renewal time
        // above.
        String[] times = DateUtils.formatCustomDate(new Date(Long.valueOf(mList.get(position).getSingle_effective_time()) * 1000)).split("\\.");
        viewHolder.mTvKtimeJiaofeiItem.setText(times[0] + "年" + times[1] + "月" + times[2] + "日");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time1_jiaofei_item)
        TextView mTvTime1JiaofeiItem;
        @BindView(R.id.tv_name_jiaofei_item)
        TextView mTvNameJiaofeiItem;
        @BindView(R.id.tv_money_jiaofei_item)
        TextView mTvMoneyJiaofeiItem;
        @BindView(R.id.tv_scl_name_jiaofei_item)
        TextView mTvSclNameJiaofeiItem;
        @BindView(R.id.tv_kname_jiaofei_item)
        TextView mTvKnameJiaofeiItem;
        @BindView(R.id.tv_kphone_jiaofei_item)
        TextView mTvKphoneJiaofeiItem;
        @BindView(R.id.tv_kjie_jiaofei_item)
        TextView mTvKjieJiaofeiItem;
        @BindView(R.id.tv_ktime_jiaofei_item)
        TextView mTvKtimeJiaofeiItem;

        ViewHolder(View view) {
            // Runs the generated JiaoFeiAdapter$ViewHolder_ViewBinding constructor, which fills
            // the annotated fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
