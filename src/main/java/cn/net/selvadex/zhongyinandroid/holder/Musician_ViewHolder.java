/*
 * Inflates a musician row and binds one entry's intro, title and image into views cached by the
 * inner ViewHolder. The entry's image path is appended to a fixed server base and loaded
 * asynchronously with the shared fade-in options.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musician;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

public class Musician_ViewHolder extends BaseViewHolder<Response_Musician.DataBean.ListBean> {


    /**
     * Assigned in initHolderView; bindData dereferences it directly, so it depends on that call
     * having happened first.
     */
    private  ViewHolder viewHolder;

    @Override
    public View initHolderView() {

        View  view= View.inflate(MyApplication.appContext, R.layout.item_musician,null);
        viewHolder=new ViewHolder(view);

        return view;
    }

    @Override
    public void bindData(Response_Musician.DataBean.ListBean data) {
        viewHolder.intro.setText(data.intro);
        viewHolder.zixun_titile.setText(data.title);

        // Goes through the ImageLoader singleton, which must have been initialized with a
        // configuration before displayImage is called or the call throws.
        ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/"+data.img,viewHolder.zixun_image,ImageLoaderOptions.fadein_options);

    }



    class ViewHolder{
        public View rootView;

         public ImageView zixun_image;
         public TextView zixun_titile;
         public TextView intro;
        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.zixun_image = (ImageView) rootView.findViewById(R.id.zixun_image);
            this.zixun_titile = (TextView) rootView.findViewById(R.id.zixun_titile);
            this.intro = (TextView) rootView.findViewById(R.id.intro);

        }

    }

}
