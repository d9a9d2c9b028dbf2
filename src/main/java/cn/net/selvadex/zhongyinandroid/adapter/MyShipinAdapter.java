/*
 * Lists video entries in a RecyclerView and lets users of type "3" delete an entry on the server.
 * Each card loads the cover image and the name, and a card tap is passed to the
 * OnItemClickListener. The delete button asks for confirmation before delVideo posts the access
 * token and the entry id. When the reply is valid JSON with status 1, the entry is removed from
 * the list shared with the caller and the RecyclerView is notified. Any other outcome, including a
 * failed request, shows a failure toast and leaves the list unchanged.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.MyShipinBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.VideoUrlUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的视频适配器
 */
public class MyShipinAdapter extends RecyclerView.Adapter<MyShipinAdapter.SimpleDetailAdapterViewHolder> {
    /**
     * Holds the caller's list by reference; delVideo removes entries from this same list.
     */
    private List<MyShipinBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; card taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public MyShipinAdapter(Context context, List<MyShipinBean.DataBean.ListBean> list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipin_banke, parent, false);
        return new SimpleDetailAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final SimpleDetailAdapterViewHolder holder, final int position) {
        // Converts the entry's mp4 field through VideoUrlUtils; the result is written to the log.
        String newUrl = VideoUrlUtils.analysisVideoUrl(mList.get(position).getMp4());

        Logger.d(newUrl);

        // 把position设置为卡片的tag
        holder.itemView.setTag(position);
        // Captures the position of this bind, so the listener reports the index the card had when
        // last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        RequestOptions options = new RequestOptions();
        // zy02_live_default shows in the cover slot while the cover image loads.
        options.placeholder(R.drawable.zy02_live_default);

        Glide.with(context).load(mList.get(position).getImg()).apply(options).into(holder.iv_fengmian_shipin);
        holder.tv_name_shipin.setText(mList.get(position).getName());

        // Only user type "3" gets the delete button and its divider made visible; for any other
        // type this branch leaves them at whatever visibility they already have.
        if (SPUserInfoUtils.getType().equals("3")) {
            holder.tv_delete_video.setVisibility(View.VISIBLE);
            holder.ll_line.setVisibility(View.VISIBLE);
        }

        /**
         * 删除视频
         */
        holder.tv_delete_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has no listener, so "取消" only closes the dialog.
                new AlertDialog.Builder(context, R.style.ConfirmDialogStyle).setTitle("提示").
                        setMessage("确定删除此条视频吗?").
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passes the id and the position captured at bind time; delVideo
                                // later uses that position to remove the entry locally.
                                delVideo(mList.get(position).getId(),position);
                            }
                        }).
                        setNegativeButton("取消", null).
                        show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 自定义一个接口，可监听条目和条目中的控件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);  //参数依次为：视图，位置
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 创建内部类的好处是: 可以方便访问holder里面的控件,不用写成静态的
     */
    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_fengmian_shipin;
        public TextView tv_name_shipin;

        public LinearLayout ll_del;
        public TextView tv_delete_video;
        public LinearLayout ll_line;

        /**
         * With isItem true every child view is looked up once and cached in the holder fields.
         */
        public SimpleDetailAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                iv_fengmian_shipin = (ImageView) itemView.findViewById(R.id.iv_fengmian_shipin);
                tv_name_shipin = (TextView) itemView.findViewById(R.id.tv_name_shipin);
                ll_del = (LinearLayout) itemView.findViewById(R.id.ll_del);
                tv_delete_video = (TextView) itemView.findViewById(R.id.tv_delete_video);
                ll_line = (LinearLayout) itemView.findViewById(R.id.ll_line);
            }
        }
    }

    /**
     * 删除视频
     */
    private void delVideo(String id,final int position) {
        String url = "http://203.0.113.10/gywl/api.php?m=oa&a=del_live";

        // The request carries the stored access token and the entry id as form parameters.
        OkHttpUtils.post().url(url)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Runs on transport failure, such as no connection, and leaves the list
                        // untouched.
                        MyToast.show(MyApplication.appContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // The body is checked with JsonValidator before Gson parsing, so a
                        // non-JSON reply counts as a failure and is not parsed.
                        if (jsonValidator.validate(response.toString())) {
                            Gson gson = new Gson();
                            MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                            // Any status other than 1 is treated as a refusal.
                            if (myResponse.status == 1) {
                                MyToast.show(MyApplication.appContext, "删除成功");
                                // Removes the entry by index from the shared list, then
                                // notifyItemRemoved animates the removal.
                                mList.remove(position);
                                notifyItemRemoved(position);
                                // The full refresh rebinds every remaining card, so each click
                                // listener captures its new position after the indices shift.
                                notifyDataSetChanged();
                            } else {
                                MyToast.show(MyApplication.appContext, "删除失败");
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "删除失败");
                        }
                    }
                });
    }
}
