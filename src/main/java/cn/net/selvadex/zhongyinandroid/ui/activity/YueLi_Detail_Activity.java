/*
 * Shows one article chosen by the intent's "id" extra. getSuccessView inflates the layout, reads
 * the id and binds the views, and doRequest relies on both. The fetched detail items are turned,
 * in order, into text and image views in article_page. The heart icon toggles a favourite (type 1)
 * and the thumb icon toggles a like (type 2) through the mark add and del endpoints. Each local
 * flag and icon changes only when the server answers status 1.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Image_Text;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YueLi_Detail_Activity extends BaseLoadingActivity implements View.OnClickListener {


    private LinearLayout article_page;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private ImageView yueli_detail_yuepu_image;
    private TextView yueli_detail_title;
    private ImageView yueli_detail_yuepu_image2;
    private ImageView yueli_zan;
    private TextView subtitle;
    private String detail;
    private String id;
    /**
     * Starts false and flips only after a successful add or del for favourites; it picks which
     * endpoint the next tap calls.
     */
    boolean shouCang = false;
    /**
     * Same rule as shouCang, for likes.
     */
    boolean dianZan = false;

    @Override
    public View getSuccessView() {
        // The id is read here because doRequest and the mark requests all send it as a parameter.
        id = getIntent().getStringExtra("id");
        View view = View.inflate(this, R.layout.activity_yueli_detail, null);
        initView(view);
        return view;
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=getinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", id)
                .build()
                .execute(new Response_Image_TextCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Image_Text response, int id) {
                        // Both status 1 and a non-empty list are needed; only the first list entry
                        // is shown, and it supplies the subtitle and the detail items.
                        if (response.status == 1) {
                            if (response.data.list.size() != 0) {
                                subtitle.setText(response.data.list.get(0).subtitle);
                                List<Response_Image_Text.DataBean.ListBean.DetailsBean> details = response.data.list.get(0).details;
                                initdata(details);

                            } else {
                                loadingPage.loadError();
                            }
                        } else {
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * Walks the detail items in order. Type "1" becomes a TextView and type "2" becomes an
     * ImageView loaded from the server's base path plus content. Other types are skipped, and the
     * success page is shown after the loop. For example, items [text "a", image "x.jpg", text ""]
     * yield one TextView followed by one ImageView.
     */
    private void initdata(List<Response_Image_Text.DataBean.ListBean.DetailsBean> details) {
        for (int i = 0; i < details.size(); i++) {
            Response_Image_Text.DataBean.ListBean.DetailsBean response_image_text = details.get(i);
            if ("1".equals(response_image_text.type)) {
                // Empty text items are skipped; "".equals returns false for null, so a null
                // content still gets a view.
                if ("".equals(response_image_text.content)) continue;
                TextView textView = (TextView) View.inflate(this, R.layout.details_text, null);
                textView.setText(response_image_text.content);
                article_page.addView(textView);
            }
            if ("2".equals(response_image_text.type)) {
                ImageView imageView = (ImageView) View.inflate(this, R.layout.details_image, null);
                // Adds 5dp of padding above and below each image, converted to pixels for the
                // device density.
                imageView.setPadding(0, DensityUtil.dip2px(this,5),0,DensityUtil.dip2px(this,5));
                ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + response_image_text.content, imageView, ImageLoaderOptions.fadein_options);
                article_page.addView(imageView);
            }
        }
        loadingPage.loadSuccess();
    }

    private void initView(View view) {
        article_page = (LinearLayout) view.findViewById(R.id.article_page);

        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText("乐理知识");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.zy02_yueli_detail_heard);
        title = (RelativeLayout) view.findViewById(R.id.title);
        yueli_detail_title = (TextView) view.findViewById(R.id.yueli_detail_title);

        yueli_zan = (ImageView) view.findViewById(R.id.yueli_zan);
        subtitle = (TextView) view.findViewById(R.id.subtitle);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        yueli_zan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // Favourite toggle: the current flag picks del or add. Both send module 3, type 1,
                // the article id and the token, and only a status 1 reply flips the flag and swaps
                // the heart icon.
                if (shouCang) {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module", "3")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new BaseActivity.MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "网络错误,取消收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消收藏成功!");
                                        // The normal heart icon marks the article as not
                                        // favourited.
                                        header_right.setImageResource(R.drawable.zy02_yueli_detail_heard);
                                        shouCang = !shouCang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, "取消收藏失败!");
                                    }
                                }
                            });
                } else {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module", "3")
                            .addParams("type", "1")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new BaseActivity.MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "网络错误,收藏失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        // The gray heart icon marks the article as favourited.
                                        header_right.setImageResource(R.drawable.zy02_yueli_detail_grayheard);
                                        shouCang = !shouCang;
                                    } else {
                                        MyToast.show(MyApplication.appContext, "收藏失败!");
                                    }
                                }
                            });
                }
                break;
            case R.id.yueli_zan:
                // Like toggle: it works like the favourite branch but sends type 2, and on a non-1
                // status it shows the server's msg text.
                if (dianZan) {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module", "3")
                            .addParams("type", "2")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new BaseActivity.MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "网络错误,取消失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        yueli_zan.setImageResource(R.drawable.zy02_yueli_detail_zan);
                                        // Flipped only on success, so a failed request leaves the
                                        // icon and the next action unchanged.
                                        dianZan = !dianZan;
                                    } else {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                    }
                                }
                            });
                } else {
                    OkHttpUtils
                            .post()
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module", "3")
                            .addParams("type", "2")
                            .addParams("pid", id)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new BaseActivity.MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext, "网络错误,点赞失败!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "点赞成功!");
                                        yueli_zan.setImageResource(R.drawable.zy02_yueli_detail_zan_light);
                                        dianZan = !dianZan;
                                    } else {
                                        MyToast.show(MyApplication.appContext, response.msg);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Reads the whole body as a string and maps it with Gson; doRequest's anonymous subclass
     * supplies onError and onResponse.
     */
    public abstract class Response_Image_TextCallback extends Callback<Response_Image_Text> {
        @Override
        public Response_Image_Text parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Image_Text.class);
        }
    }
}
