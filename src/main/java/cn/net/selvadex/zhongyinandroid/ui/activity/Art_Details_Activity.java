/*
 * Shows one article fetched by id. getSuccessView inflates the page and reads the id from the
 * intent. doRequest posts that id with the stored access token, and on a successful reply it sets
 * the title and passes the detail blocks to initdata, which appends text and image views in order.
 * Long-pressing an image stores it in current_image and opens a popup whose save button passes
 * that view's drawing-cache bitmap to SaveImageTask. The task writes a JPEG to external storage,
 * shows a toast, and turns the cache back off on whichever image current_image holds at that
 * moment.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Image_Text;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.interpolator.CustomInterpolatorFactory;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class Art_Details_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private LinearLayout article_page;
    private ImageView header_back, current_image;
    private TextView header_right;
    private TextView header_title;
    /**
     * Each type "2" block appends its URL here in document order, so a URL's position matches the
     * tag given to its image view.
     */
    ArrayList<String> urlList = new ArrayList<String>();
    /**
     * Counts the images added so far; each image is tagged with the count before the increment, so
     * the third image gets tag "2". It is never reset, so if initdata runs again on the same
     * instance, numbering continues from the previous total.
     */
    int current = 0;
    private String pid;
    private View art_view;
    private RelativeLayout title;
    private CustomInterpolatorPopup interpolatorPopup;

    @Override
    public View getSuccessView() {
        pid = getIntent().getStringExtra("id");
        art_view = View.inflate(this, R.layout.activity_art, null);
        article_page = (LinearLayout) art_view.findViewById(R.id.article_page);
        header_back = (ImageView) art_view.findViewById(R.id.header_back);
        header_title = (TextView) art_view.findViewById(R.id.header_title);
        header_right = (TextView) art_view.findViewById(R.id.header_right);
        header_back.setOnClickListener(this);
        return art_view;
    }

    @Override
    public void doRequest() {
        // The reply is parsed by Response_Image_TextCallback; a network or parse failure reaches
        // onError and shows the loading page's error state.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=getinfo")
                .addParams("id", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Image_TextCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Image_Text response, int id) {
                        // Only status 1 is treated as success, and only the first entry of
                        // data.list is shown; a non-1 status shows the server's msg in a toast
                        // before the error state.
                        if (response.status == 1) {
                            if (response.data.list.size() != 0) {
                                Response_Image_Text.DataBean.ListBean listBean = response.data.list.get(0);
                                header_title.setText(listBean.title);
                                List<Response_Image_Text.DataBean.ListBean.DetailsBean> details = listBean.details;
                                initdata(details);
                            } else {
                                loadingPage.loadError();
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * Reads the whole body as a string and maps it with Gson; it stays abstract so each caller
     * supplies its own onError and onResponse.
     */
    public abstract class Response_Image_TextCallback extends Callback<Response_Image_Text> {
        @Override
        public Response_Image_Text parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Image_Text.class);
        }
    }

    /**
     * Blocks of type "1" become text views, and empty content is skipped; blocks of type "2" treat
     * content as an image URL; any other type is ignored. loadSuccess runs after the loop even if
     * no view was added.
     */
    private void initdata(final List<Response_Image_Text.DataBean.ListBean.DetailsBean> details) {
        for (int i = 0; i < details.size(); i++) {
            final Response_Image_Text.DataBean.ListBean.DetailsBean response_image_text = details.get(i);
            if ("1".equals(response_image_text.type)) {
                if ("".equals(response_image_text.content)) {
                } else {
                    TextView textView = (TextView) View.inflate(this, R.layout.details_text, null);
                    textView.setText(response_image_text.content);
                    article_page.addView(textView);
                }
            }
            if ("2".equals(response_image_text.type)) {
                urlList.add(response_image_text.content);
                // 新建一个ImageView
                ImageView imageView = new ImageView(this);
                // FIT_XY with full width and wrap_content height stretches the loaded image to
                // fill whatever bounds the layout gives it.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置布局参数
                imageView.setLayoutParams(mParams);
                ImageLoader.getInstance().displayImage(
                        response_image_text.content,
                        imageView,
                        ImageLoaderOptions.fadein_options);

                imageView.setTag(String.valueOf(current));
                // 设置Image的点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                current++;
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling can still run after the popup opens.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        current_image = (ImageView) v;
                        interpolatorPopup = new CustomInterpolatorPopup(Art_Details_Activity.this);
                        // Scales the popup from nothing to full size around its centre over 1500
                        // ms with the jelly interpolator; fill-after keeps the final full-size
                        // state once the animation ends.
                        Animation mAnimation = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        mAnimation.setDuration(1500);
                        mAnimation.setInterpolator(CustomInterpolatorFactory.getJellyInterpolator());
                        mAnimation.setFillEnabled(true);
                        mAnimation.setFillAfter(true);
                        interpolatorPopup.setCustomAnimation(mAnimation);
                        interpolatorPopup.showPopupWindow();
                        return false;
                    }
                });
                article_page.addView(imageView);
            }
        }
        loadingPage.loadSuccess();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    public class CustomInterpolatorPopup extends BasePopupWindow implements View.OnClickListener {
        private Animation mAnimation;
        private View popupView;
        public CustomInterpolatorPopup(Activity context) {
            super(context);
            bindEvent();
        }
        @Override
        protected Animation getShowAnimation() {
            return mAnimation;
        }

        @Override
        protected View getClickToDismissView() {
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            // A new view is inflated on each call; getClickToDismissView and getAnimaView look
            // inside popupView, so they need this method to have run first.
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_normal, null);
            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }

        private void bindEvent() {
            if (popupView != null) {
                popupView.findViewById(R.id.save).setOnClickListener(this);
                popupView.findViewById(R.id.cancel).setOnClickListener(this);
            }
        }

        public void setCustomAnimation(Animation anima) {
            curAnima = anima;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    // The drawing cache must be on for getDrawingCache to return the rendered
                    // image; it is switched off again in SaveImageTask.onPostExecute. If no bitmap
                    // is available, nothing is saved and the popup just closes.
                    current_image.setDrawingCacheEnabled(true);
                    Bitmap imageBitmap = current_image.getDrawingCache();
                    if (imageBitmap != null) {
                        new SaveImageTask().execute(imageBitmap);
                    }
                    interpolatorPopup.dismiss();
                    break;
                case R.id.cancel:
                    interpolatorPopup.dismiss();
                    break;
                default:

                    break;
            }
        }
    }

    //本地保存
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            String result = getResources().getString(
                    R.string.save_picture_failed);
            try {
                File fileDir;
                String sdcard = Environment.getExternalStorageDirectory()
                        .toString();
                // The folder sits under external storage and is created together with any missing
                // parent folders.
                fileDir = new File(sdcard + "/selvadex/Download/zixun");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The file name is the current time in milliseconds plus ".jpg", so each save in a
                // different millisecond gets a new file.
                File file = new File(fileDir.getAbsolutePath(),
                        new Date().getTime() + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    Bitmap bitmap = params[0];
                    // Compresses at JPEG quality 100; the finally block closes the stream even if
                    // compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                result = getResources().getString(
                        R.string.save_picture_success, fileDir.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the toast and the cache reset can touch views safely.
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT)
                    .show();
            current_image.setDrawingCacheEnabled(false);
        }
    }
}
