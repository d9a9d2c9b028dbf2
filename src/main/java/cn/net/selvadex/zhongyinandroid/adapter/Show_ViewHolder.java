/*
 * Builds and fills a row for a discussion item: avatar, picture, title, subtitle, comment count
 * and like count. initHolderView inflates the layout and wires the like label, and bindData must
 * run before any tap because the click handler reads mdata's id. Tapping like raises the shown
 * count and posts a like request. Tapping again lowers the count locally without a request, and a
 * failed request rolls the like back.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class Show_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> implements View.OnClickListener {

    private ViewHolder viewHolder;
    private Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mdata;
    /**
     * Tracks only the like toggled on this screen; it is never read from the item's data.
     */
    boolean dianzan=false;
    @Override
    public View initHolderView() {
        View inflate = View.inflate(MyApplication.appContext, R.layout.item_home_work, null);

        viewHolder = new ViewHolder(inflate);
        setListener();
        return inflate;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {
        mdata=data;
        // The avatar address joins a fixed avatar folder with the path GetHeadImgUtils builds from
        // uid. The picture joins the site root with data.img.
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(data.uid)).into(viewHolder.head_icon);
        Glide.with(MyApplication.appContext).load("http://203.0.113.10/gywl/"+data.img).into(viewHolder.image);
        viewHolder.home_name.setText(data.title);
        viewHolder.name.setText(data.subtitle);
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.dianzan_times.setText(data.praise);
        // A recycled holder may still show the previous item's like, so every bind starts unliked
        // with the plain icon.
        dianzan=false;
        changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
    }

    private void setListener() {

        viewHolder.dianzan_times.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dianzan_times://点赞或者取消


                if (dianzan){
                    changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
                    String s = viewHolder.dianzan_times.getText().toString();
                    // The count is read back from the label, so it must hold an integer: "12"
                    // becomes "11" here and "13" on like. Any other text makes parseInt throw.
                    viewHolder.dianzan_times.setText((Integer.parseInt(s) - 1)+"");
                }else{
                    changDrawable(R.drawable.zy02_zan_press,viewHolder.dianzan_times);
                    String s = viewHolder.dianzan_times.getText().toString();
                    viewHolder.dianzan_times.setText((Integer.parseInt(s) +1) +"");
                    // Only a like sends a request, and the module and type values are the same on
                    // every call.
                    requestZan(mdata.id);
                }
                dianzan=!dianzan;
                break;
            default:
                break;

        }
    }

    private void changDrawable(int imageid, TextView textview) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(imageid);
        /// 这一步必须要做,否则不会显示.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        // setCompoundDrawables draws the icon at the bounds set above, to the left of the text.
        textview.setCompoundDrawables(nav_down, null, null, null);
    }

    private void requestZan(String id) {

        // pid keeps the requested id so the callback can check that the holder still shows the
        // same item. If the holder was rebound to another item, that item's count and icon are
        // left alone.
        final String pid = id;
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .addParams("module", "6")
                .addParams("type", "2")
                .addParams("pid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (dianzan && pid.equals(mdata.id)) {
                            changDrawable(R.drawable.zy02_zan,viewHolder.dianzan_times);
                            String s = viewHolder.dianzan_times.getText().toString();
                            viewHolder.dianzan_times.setText((Integer.parseInt(s) - 1)+"");
                            dianzan=false;
                        }
                    }

                    // A successful reply is ignored, which leaves the raised count in place.
                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * Looks up the row's child views once at inflation, so bindData and onClick reuse them without
     * further findViewById calls.
     */
    public static class ViewHolder {
        public View rootView;

        public CircleImageView head_icon;
        public TextView name;
        public ImageView image;
        public TextView home_name;
        public TextView dianzan_times;
        public TextView pinglun_times;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.head_icon = (CircleImageView) rootView.findViewById(R.id.head_icon);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.home_name = (TextView) rootView.findViewById(R.id.home_name);
            this.dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
            this.pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);

        }

    }
}
