/*
 * RecyclerView adapter that shows answer items with a title, a like count and a comment count, and
 * lets the user toggle a favourite heart on each row. Binding sets the heart icon from the item's
 * collect flag. A click flips the icon, shifts the shown count by one and posts an add or delete
 * mark request through OkHttpUtils, which answers with a toast. mSelectedPosition remembers rows
 * toggled away from their original state, so a second click reverses the first. Whole-row clicks
 * go to an optional OnItemClickListener.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.AnswerBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AnswerSearchAdapter extends RecyclerView.Adapter<AnswerSearchAdapter.SimpleDetailAdapterViewHolder> {
    /**
     * Replaced by the constructor's list, which is used as given rather than copied into this one.
     */
    private List<AnswerBean.DataBean.ListBean> listBeen = new ArrayList<>();

    private int smallCardHeight;
    private int largeCardHeight;
    /**
     * Scratch flag for one click: true when the item's original collect value is 1, reset to false
     * at the end of every click.
     */
    private boolean isSelected;
    private Context context;
    public AnswerSearchAdapter(Context context, List<AnswerBean.DataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public SimpleDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
        // Always passes true, so the three text views are always looked up.
        return new SimpleDetailAdapterViewHolder(view, true);
    }


    public class SimpleDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_answer;
        public TextView tv_favourite_answer;
        public TextView tv_pinglun_answer;

        public SimpleDetailAdapterViewHolder(View itemView, boolean viewType) {
            super(itemView);
            if (viewType) {
                tv_title_answer = (TextView) itemView.findViewById(R.id.tv_title_answer);
                tv_favourite_answer = (TextView) itemView.findViewById(R.id.tv_favourite_answer);
                tv_pinglun_answer = (TextView) itemView.findViewById(R.id.tv_pinglun_answer);
            }
        }
    }

    @Override
    public void onBindViewHolder(final SimpleDetailAdapterViewHolder holder, final int position) {
        // With recycling off, each holder stays tied to the row it was bound for, so the captured
        // position matches the counts and tags it shows.
        holder.setIsRecyclable(false);
        holder.tv_title_answer.setText(listBeen.get(position).getTitle());
        holder.tv_favourite_answer.setText(listBeen.get(position).getLike());
        holder.tv_pinglun_answer.setText(listBeen.get(position).getComments());

        // A collect value of 1 means favourited; any other value shows the empty heart.
        if(listBeen.get(position).getCollect()==1){
            changDrawable(R.drawable.zy02_home_heart_check,holder.tv_favourite_answer);
        }else{
            changDrawable(R.drawable.zy02_home_heart,holder.tv_favourite_answer);
        }

        holder.tv_favourite_answer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tag is the boxed position, so contains and equals compare it with the
                // Integer entries in mSelectedPosition.
                holder.tv_favourite_answer.setTag(position);
                // The item's collect value never changes on click, so the action depends on it
                // together with whether the position is already recorded.
                if(listBeen.get(position).getCollect()==1){
                    isSelected = true;
                }

                // First toggle reverses the original state. A collected item loses its heart, its
                // count drops by one but not below 0, and a delete request goes out. Otherwise the
                // count rises by one and an add request goes out. Example: collect 0 with count
                // "5" shows "6" and sends add.
                if (!mSelectedPosition.contains(holder.tv_favourite_answer.getTag())) {
                    mSelectedPosition.add(position);
                    if(isSelected){

                        changDrawable(R.drawable.zy02_home_heart,holder.tv_favourite_answer);
                        String s = holder.tv_favourite_answer.getText().toString();
                        // parseInt throws NumberFormatException if the shown text is not an
                        // integer.
                        if(Integer.parseInt(s)<=0){
                            holder.tv_favourite_answer.setText("0");
                        }else {
                            holder.tv_favourite_answer.setText((Integer.parseInt(s) - 1) +"");
                        }
                        article_shoucang("5",listBeen.get(position).getId());

                    }else{
                        changDrawable(R.drawable.zy02_home_heart_check,holder.tv_favourite_answer);
                        String s = holder.tv_favourite_answer.getText().toString();
                        holder.tv_favourite_answer.setText((Integer.parseInt(s) + 1) +"");
                        shoucang("5",listBeen.get(position).getId());
                    }

                } else {
                    // Second toggle restores the original state and drops the recorded position;
                    // continuing the example, "6" returns to "5" and a delete request is sent.
                    for (int i = 0; i < mSelectedPosition.size(); i++)
                    {
                        if (mSelectedPosition.get(i).equals(holder.tv_favourite_answer.getTag())) {
                            mSelectedPosition.remove(i);
                            if(isSelected){

                                changDrawable(R.drawable.zy02_home_heart_check,holder.tv_favourite_answer);
                                String s = holder.tv_favourite_answer.getText().toString();
                                holder.tv_favourite_answer.setText((Integer.parseInt(s)+1) + "");
                                shoucang("5", listBeen.get(position).getId());
                            }else{
                                changDrawable(R.drawable.zy02_home_heart,holder.tv_favourite_answer);
                                String s = holder.tv_favourite_answer.getText().toString();
                                if(Integer.parseInt(s)<=0){
                                    holder.tv_favourite_answer.setText("0");
                                }else {
                                    holder.tv_favourite_answer.setText((Integer.parseInt(s) - 1) +"");
                                }
                                article_shoucang("5",listBeen.get(position).getId());
                            }


                        }
                    }
                }
                isSelected =false;
            }
        });
        // The listener reports the position captured at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeen.size();
    }

    /**
     * Callback for whole-row clicks, given the clicked view and its bind-time position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    /**
     * Positions whose heart currently differs from the item's original collect value.
     */
    private List<Integer> mSelectedPosition = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    /**
     * setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum size;
     * the icon is placed on the left.
     */
    private void changDrawable(int id,TextView textView) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(id);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        textView.setCompoundDrawables(nav_down, null, null, null);
    }

    /**
     * Posts a delete mark request with the module, type "1", the item id and the stored token.
     * Errors are ignored; the response is parsed into MyResponse and a toast is shown for either
     * status.
     */
    private void article_shoucang(String modules,String pid) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=mark&a=del")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "");
                        } else {
                            MyToast.show(MyApplication.appContext, "");
                        }
                    }
                });
    }
    /**
     * Same request shape as article_shoucang, but for the add mark action.
     */
    private void shoucang(String modules,String pid){
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=mark&a=add")
                .addParams("module", modules)
                .addParams("type", "1")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                        if (myResponse.status == 1) {
                            MyToast.show(MyApplication.appContext, "");
                        } else {
                            MyToast.show(MyApplication.appContext, "");
                        }
                    }
                });
    }
}
