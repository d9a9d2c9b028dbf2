/*
 * Shows redeemable goods in a grid and runs the points-exchange flow for one item. getView binds
 * each row's image, name, price and stock state, and records sold-out positions in mDuiwanList. A
 * click on the exchange button opens a TDialog unless that position is recorded. Confirming in the
 * dialog posts an exchange request with the stored user's credentials. On success the dialog
 * switches to its success panel showing the returned code, and a DuiHuanEvent is posted on
 * EventBus.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CommodityBean;
import cn.net.selvadex.zhongyinandroid.bean.DuiHuanBean;
import cn.net.selvadex.zhongyinandroid.event.DuiHuanEvent;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.itheima.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class JiFenAdapter extends BaseAdapter {

    /**
     * Holder of the row bound most recently. getView reassigns it on every call, so it is valid
     * only within that call.
     */
    private ViewHolder holder;
    private List<CommodityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Positions whose type is "0", added and removed as rows are bound, and checked by onClick to
     * block sold-out items. It covers only positions that have already been shown.
     */
    private List<Integer> mDuiwanList = new ArrayList<>();
    private Context mContext;

    /**
     * The list is kept by reference. The context must be an Activity, because initDiaLog casts it.
     */
    public JiFenAdapter(Context context, FragmentManager supportFragmentManager, List<CommodityBean.DataBean.ListBean> mlist) {
        mContext = context;
        mFragmentManager = supportFragmentManager;
        mList = mlist;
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_jifen_gv, null);
            // AutoUtils rescales only freshly inflated rows. Recycled rows already carry the
            // scaled sizes.
            AutoUtils.autoSize(convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //添加图片
        RequestOptions options = new RequestOptions();
        // This drawable shows while Glide loads the item image, whose path is joined to the server
        // base.
        options.placeholder(R.drawable.bg_jifen_item);

        Glide.with(mContext).load("http://app-test.example/" + mList.get(position).getImg()).apply(options).into(holder.ivImgJifenItem);
        //名字
        holder.tvNameJifenItem.setText(mList.get(position).getName());
        //分数
        holder.tvFenshuJifenItem.setText(mList.get(position).getPrice() + "分贝");
        //状态
        if (mList.get(position).getType().equals("0")) {
            //不可兑换
            holder.llShape.setBackgroundResource(R.drawable.shape_ll_solid_gray);
            holder.tvNum.setText("已兑完");
            holder.tvDuihuanJifenItem.setTextColor(Color.parseColor("#8e8e8e"));
            holder.tvDuihuanJifenItem.setBackgroundResource(R.drawable.shape_tv_stroke_gray);
            holder.tvDuihuanJifenItem.setClickable(false);
            // A position is added only if it is not already present, so the list stays free of
            // duplicates when a row is rebound.
            if (!mDuiwanList.contains(position)) {
                mDuiwanList.add(position);
            }
        } else {
            //可兑换
            holder.llShape.setBackgroundResource(R.drawable.shape_ll_solid_red);
            holder.tvDuihuanJifenItem.setClickable(true);
            // Integer.valueOf selects remove(Object). Passing the int would remove by index, so
            // position 3 would drop the fourth entry instead of the value 3.
            mDuiwanList.remove(Integer.valueOf(position));
            holder.tvNum.setText("剩" + mList.get(position).getNum() + "件");
            holder.tvDuihuanJifenItem.setTextColor(Color.parseColor("#da484b"));
            holder.tvDuihuanJifenItem.setBackgroundResource(R.drawable.shape_tv_stroke_red);

        }
        // setOnClickListener makes the view clickable again, so the mDuiwanList check in onClick
        // is what keeps sold-out rows from opening the dialog. position is final so that the
        // listener can capture it.
        holder.tvDuihuanJifenItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框
                Logger.d(position);
                if (!mDuiwanList.contains(position)) {
                    initDiaLog(position);
                }
            }
        });
        return convertView;

    }

    private FragmentManager mFragmentManager;

    /**
     * 弹出对话框
     */
    private void initDiaLog(final int position) {
        Activity mContext2 = (Activity) mContext;
        // The 230 by 370 dp size is converted to pixels for the current screen density before the
        // dialog is sized.
        int width = DensityUtil.dip2px(mContext, 230);
        int height = DensityUtil.dip2px(mContext, 370);
        new TDialog.Builder(mFragmentManager)
                .setLayoutRes(R.layout.item_jifen_dialog)
                .setWidth(width)
                .setHeight(height)
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")
                .setDimAmount(0.4f)
                .setCancelableOutside(true)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The prompt includes the item's price, read from mList when the dialog
                        // binds its views.
                        viewHolder.setText(R.id.tv_jifen_dialog_item, "确认使用" + mList.get(position).getPrice() + "积分兑换吗?");

                    }
                }) // 这一步如果无需拿到 view 可以不调用
                .addOnClickListener(R.id.rl_jifen_duihuan_dialog, R.id.rl_jifen_duihuan_success_dialog, R.id.tv_jifen_dialog_item, R.id.tv_quxiao_dialog_item, R.id.tv_queding_dialog_item, R.id.tv_fanhui_dialog_item, R.id.tv_duihuanma_dialog_item)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_queding_dialog_item:
                                // Confirm leaves the dialog open. requestData then switches it to
                                // the success panel or shows a toast.
                                requestData(viewHolder, mList.get(position).getId());
                                break;
                            case R.id.tv_quxiao_dialog_item:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_fanhui_dialog_item:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * sid is the item id. The token, type, oa_id and phone come from SPUserInfoUtils and are read
     * when the request is built.
     */
    private void requestData(final BindViewHolder viewHolder, String sid) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=add_commodity")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("sid", sid)
                .addParams("phone", SPUserInfoUtils.getTelephone())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows a toast, and the dialog stays on
                        // the confirmation panel.
                        Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String telephone = SPUserInfoUtils.getTelephone();
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        // The body is checked as JSON before Gson parses it, so a non-JSON reply
                        // reaches the toast branch instead of throwing.
                        boolean validate = jsonValidator.validate(response.toString());
                        if (validate) {
                            //积分
                            DuiHuanBean duiHuanBean = new Gson().fromJson(response.toString(), DuiHuanBean.class);
                            // Status 1 means success. Any other status shows the same failure
                            // toast as an invalid body.
                            if (duiHuanBean.getStatus() == 1) {
                                duiHuanBean.getData().getList();
                                //关闭兑换界面，显示成功界面
                                viewHolder.setVisibility(R.id.rl_jifen_duihuan_dialog, View.GONE);
                                viewHolder.setVisibility(R.id.rl_jifen_duihuan_success_dialog, View.VISIBLE);
                                viewHolder.setText(R.id.tv_duihuanma_dialog_item, "兑换码:" + duiHuanBean.getData().getCode());

                                //通知数据改变
                                EventBus.getDefault().post(new DuiHuanEvent("1"));

                            } else {
                                Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * ButterKnife.bind fills these fields through JiFenAdapter$ViewHolder_ViewBinding, so field
     * names and view ids must stay in step with that class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_img_jifen_item)
        RoundedImageView ivImgJifenItem;
        @BindView(R.id.iv_jifen_icon_item)
        ImageView ivJifenIconItem;
        @BindView(R.id.tv_fenshu_jifen_item)
        TextView tvFenshuJifenItem;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_shape)
        LinearLayout llShape;
        @BindView(R.id.tv_name_jifen_item)
        TextView tvNameJifenItem;
        @BindView(R.id.tv_duihuan_jifen_item)
        TextView tvDuihuanJifenItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
