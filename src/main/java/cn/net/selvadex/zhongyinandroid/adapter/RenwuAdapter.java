/*
 * Builds the rows of a task list in two groups and draws a group title above the first row of each
 * group. The first two lists only set the row count. Each row's score, title, status flags and
 * click target come from the third list at the same position, so that list must hold both groups
 * in that order. getStates decides whether a row looks completed, and getState picks the action
 * label and the screen opened on click. Positions drawn as completed are kept in mListSelected and
 * keep that look on later redraws.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyRenwuBean;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.YaoQingActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RenwuAdapter extends BaseAdapter{
    private List<MyRenwuBean.DataBean.ListBean> mGoldList1 = new ArrayList<>();//周常
    private List<MyRenwuBean.DataBean.ListBean> mGoldList2 = new ArrayList<>();//学员
    private List<MyRenwuBean.DataBean.ListBean> mGoldList3= new ArrayList<>();//总
    private List<Integer> mListSelected = new ArrayList<>();//已完成的位置

    private Context mContext;
    /**
     * Keeps the three lists as passed, replacing the empty defaults, so later changes to them show
     * on the next redraw. A null list would throw in getCount.
     */
    public RenwuAdapter(Context mContext, List<MyRenwuBean.DataBean.ListBean> mList1,List<MyRenwuBean.DataBean.ListBean> mList2,List<MyRenwuBean.DataBean.ListBean> mList3) {
        this.mContext = mContext;
        this.mGoldList1=mList1;
        this.mGoldList2=mList2;
        this.mGoldList3=mList3;
    }

    @Override
    public int getCount() {
        // With 3 weekly and 2 student tasks this gives 5 rows: positions 0 to 2 form the first
        // group and 3 to 4 the second, so mGoldList3 needs at least 5 entries.
        return mGoldList1.size()+mGoldList2.size();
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
        // A reused row keeps whatever the previous position set on it, which is why each branch
        // below sets the title visibility, icons, colors and label every time.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_renwu, null);
        }
        LinearLayout ll_renwu= (LinearLayout) convertView.findViewById(R.id.ll_renwu);
        TextView tv_name1= (TextView) convertView.findViewById(R.id.tv_name1_renwu);
        ImageView iv_fenshu= (ImageView) convertView.findViewById(R.id.iv_fenshu_renwu);
        TextView tv_fenshu1= (TextView) convertView.findViewById(R.id.tv_fenshu_renwu);
        TextView tv_miaoshu= (TextView) convertView.findViewById(R.id.tv_miaoshu_renwu);
        ImageView iv_wancheng= (ImageView) convertView.findViewById(R.id.iv_wancheng_renwu);
        TextView tv_dianji= (TextView) convertView.findViewById(R.id.tv_dianji_renwu);
        // Trace with mGoldList1 of size 3: position 0 shows the weekly title, position 3 the
        // student title, and all others hide it. If mGoldList1 is empty, position 0 still takes
        // the weekly branch and no student title appears.
        if (position!=0){
            //区分周常任务和学员任务
            if (position==mGoldList1.size()){
                tv_name1.setText("学员任务");
                ll_renwu.setVisibility(View.VISIBLE);
            }else {
                ll_renwu.setVisibility(View.GONE);
            }
        }else {
            tv_name1.setText("周常任务");
            ll_renwu.setVisibility(View.VISIBLE);
        }
        // A states value of "1" marks the row completed and records its position. Any other value
        // gives the pending look, where a state of "0" makes the label grey and not clickable.
        if (mGoldList3.get(position).getStates().equals("1")){
            iv_fenshu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_renwu_red));
            iv_wancheng.setVisibility(View.VISIBLE);
            tv_dianji.setTextColor(Color.parseColor("#666666"));
            tv_dianji.setText("已完成");
            tv_dianji.setClickable(false);
            mListSelected.add(position);
        }else{
            iv_fenshu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_renwu_gray));
            iv_wancheng.setVisibility(View.INVISIBLE);
            tv_dianji.setTextColor(Color.parseColor("#ce4849"));
            if (mGoldList3.get(position).getState().equals("0")){
                tv_dianji.setText("未完成");
                tv_dianji.setTextColor(Color.parseColor("#666666"));
                tv_dianji.setClickable(false);
            }else {
                tv_dianji.setText("点击前往");
            }
        }
        // Re-applies the look from mListSelected, so a position once seen as completed stays
        // completed even if its states value later changes. contains only tests membership, so the
        // repeated entries added here do not alter the result.
        if (mListSelected.contains(position)){
            iv_fenshu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_renwu_red));
            iv_wancheng.setVisibility(View.VISIBLE);
            tv_dianji.setTextColor(Color.parseColor("#666666"));
            tv_dianji.setText("已完成");
            tv_dianji.setClickable(false);
            mListSelected.add(position);
        }else{
            iv_fenshu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_renwu_gray));
            iv_wancheng.setVisibility(View.INVISIBLE);
            tv_dianji.setTextColor(Color.parseColor("#ce4849"));
            if (mGoldList3.get(position).getState().equals("0")){
                tv_dianji.setText("未完成");
                tv_dianji.setTextColor(Color.parseColor("#666666"));
                tv_dianji.setClickable(false);
            }else {
                tv_dianji.setText("点击前往");
            }
        }
        tv_fenshu1.setText(mGoldList3.get(position).getScore());
        tv_miaoshu.setText(mGoldList3.get(position).getTitle());
        // Rebuilt on each bind to capture this position. State values "1" and "3" both open the
        // video detail screen with the row's live id, "2" opens the invitation screen, and any
        // other value does nothing.
        tv_dianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoldList3.get(position).getState().equals("1")){//跳转视频详情
                    Intent intent1=new Intent(mContext,Video_List_Detail_Activity.class);
                    intent1.putExtra("CID",mGoldList3.get(position).getLive_id());
                    intent1.putExtra("order_status","0");
                    intent1.putExtra("status","1");
                    mContext.startActivity(intent1);
                }else if (mGoldList3.get(position).getState().equals("2")){ //转发邀请
                    Intent intent_yaoqing=new Intent(mContext,YaoQingActivity.class);
                    mContext.startActivity(intent_yaoqing);
                }else if (mGoldList3.get(position).getState().equals("3")){//跳转视频详情
                    Intent intent3=new Intent(mContext,Video_List_Detail_Activity.class);
                    intent3.putExtra("CID",mGoldList3.get(position).getLive_id());
                    intent3.putExtra("order_status","0");
                    intent3.putExtra("status","1");
                    mContext.startActivity(intent3);
                }
            }
        });
        // Must run after setOnClickListener, which makes the view clickable. The label stays
        // clickable only when the row is not remembered as completed and its state is not "0".
        tv_dianji.setClickable(!mListSelected.contains(position) && !mGoldList3.get(position).getState().equals("0"));

        // Rescales the row's views through the autolayout library on every bind, reused rows
        // included.
        AutoUtils.autoSize(convertView);
        return convertView;
    }
}
