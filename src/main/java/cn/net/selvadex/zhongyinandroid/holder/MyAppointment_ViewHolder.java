/*
 * Shows one of the user's appointment entries and lets the user delete it. bindData fills the
 * row's image and text fields, then gives two controls, a button and a text view, the same delete
 * action. That action posts the entry id and the stored access token to the server's delete
 * endpoint and parses the reply into a MyResponse through MyResponseCallback. It then shows the
 * server's message, or a fixed failure toast on error. On every parsed reply it also sends the
 * local broadcast "detele.complete.LOCAL_BROADCAST", which receivers registered for that action
 * can react to.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Appoinment;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的预约
 */
public class MyAppointment_ViewHolder  extends BaseViewHolder<Response_Appoinment.DataBean.ListBean> {
    private ViewHolder viewHolder;
    /**
     * LocalBroadcastManager.getInstance returns one per-process instance, so every successful
     * reply reassigns this field to the same object.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public View initHolderView() {
        View inflate = View.inflate(MyApplication.appContext, R.layout.item_appointment, null);
        viewHolder = new ViewHolder(inflate);

        return inflate;
    }

    @Override
    public void bindData(final Response_Appoinment.DataBean.ListBean data) {
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+data.img,viewHolder.class_image, ImageLoaderOptions.fadein_options);
        viewHolder.class_name.setText(data.classname);
        viewHolder.name.setText(data.username);
        viewHolder.phone.setText(data.phone);
        // Both class_name and className show the same classname value from the entry.
        viewHolder.className.setText(data.classname);
        viewHolder.remark.setText(data.remark);

        // The token is read from SPUserInfoUtils when the user clicks, not when the row is bound,
        // so a token changed in between is the one sent.
        viewHolder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=experience&a=del").addParams("id", data.id).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Runs when the library reports the request as failed; it shows a fixed
                        // retry message and discards the exception.
                        MyToast.show(MyApplication.appContext,"删除失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // Runs for every reply that parses, whatever it contains; the toast shows
                        // the server's own msg text and the broadcast goes out in either case.
                        MyToast.show(MyApplication.appContext,response.msg);
                        localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.appContext);
                        // The action string must match the receiver's intent filter exactly for
                        // the broadcast to be delivered.
                        Intent intent = new Intent("detele.complete.LOCAL_BROADCAST");
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
            }
        });

        // Same request and callback as the submit button, so either control deletes the same
        // entry.
        viewHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=experience&a=del").addParams("id", data.id).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"删除失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        MyToast.show(MyApplication.appContext,response.msg);
                        localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.appContext);
                        Intent intent = new Intent("detele.complete.LOCAL_BROADCAST");
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
            }
        });
    }

    /**
     * The shared parser for both delete calls reads the whole body as a string and maps it to
     * MyResponse with Gson. It is abstract, so each anonymous subclass supplies onError and
     * onResponse. As an inner class, each instance keeps a reference to this holder.
     */
    public abstract class MyResponseCallback extends Callback<MyResponse>
    {
        @Override
        public MyResponse parseNetworkResponse(Response response, int id) throws Exception
        {

            // OkHttp's body().string() reads the body fully and closes it, so the body can be read
            // only once per response.
            String string = response.body().string();
            return new Gson().fromJson(string, MyResponse.class);
        }
    }

    /**
     * Looks each child view up once per inflated row; bindData and the click listeners use these
     * cached references.
     */
    class ViewHolder{
        public View rootView;
        public ImageView class_image;
        public TextView class_name;
        public TextView class_initro;
        public TextView className;
        public TextView name;
        public TextView textView18;
        public TextView phone;
        public TextView remark;
        public Button submit;
        public TextView tv_submit;
       public ViewHolder(View rootView){
           this.rootView=rootView;
           this.class_image= (ImageView) rootView.findViewById(R.id.class_image);
           this.class_name= (TextView) rootView.findViewById(R.id.class_name);
           this.class_initro= (TextView) rootView.findViewById(R.id.class_initro);
           this.className= (TextView) rootView.findViewById(R.id.className);
           this.name= (TextView) rootView.findViewById(R.id.name);
           this.textView18= (TextView) rootView.findViewById(R.id.textView18);
           this.phone= (TextView) rootView.findViewById(R.id.phone);
           this.remark= (TextView) rootView.findViewById(R.id.remark);
           this.submit= (Button) rootView.findViewById(R.id.submit);
           this.tv_submit= (TextView) rootView.findViewById(R.id.tv_submit);
       }
    }

    Delete delete=new Delete() {
        @Override
        public void delSuccess() {

        }
    };
    public void del(Delete delete){

    }
    public interface Delete {
        void delSuccess();
    }
}
