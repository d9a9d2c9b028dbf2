/*
 * Shows one article screen. getSuccessView reads the article id from the launching Intent and
 * builds a ListView whose header is the article layout, and doRequest then fetches the article.
 * The body is drawn either as HTML in a WebView or as native text and image views. Up to three
 * recommendations, the comment list and the collect, like, share and save-image actions all act on
 * the same pid and modules values. Comments typed in the dialog arrive back through EventBus in
 * onMoonEvent, so the activity registers on creation and unregisters in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.bean.Response_Image_Text;
import cn.net.selvadex.zhongyinandroid.event.WenzhangpinglunEvent;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.interpolator.CustomInterpolatorFactory;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentPinglunDialog;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * The loading page, the layoutInflater and the success/error switching come from
 * BaseLoadingActivity; this class supplies the content view and the request that fills it.
 */
public class News_Details_Activity extends BaseLoadingActivity implements View.OnClickListener {

    private ImageView header_back;
    private View comments_view;
    private ProgressDialog progressDialog;
    private TextView author_name;
    private TextView article_title;
    private TextView article_time;
    private LinearLayout article_page;
    private ListView comments_listview;
    private LinearLayout article_header;
    private String art_title;
    private TextView comments_num;
    private TextView all_comments;
    private ImageView article_zan;
    private ImageView shoucang;
    private ImageView comment;
    private WebView web;
    private LinearLayout recommend1;
    private LinearLayout recommend2;
    private LinearLayout recommend3;
    private Response_Image_Text.DataBean.LiveVideoBean liveVideoBean;
    private TextView title1;
    private ImageView imageview1;
    private TextView title2;
    private ImageView imageview2;
    private TextView title3;
    private ImageView imageview3;
    private ImageView header_right;
    private TextView header_title;
    private CircleImageView head_image;
    private EditText comment_editText;
    private LinearLayout all;
    private ListView lv_pinglun;
    private View view;
    private RewritePopwindow mPopwindow;
    /**
     * Article id from the "id" extra; every server request on this screen is keyed by it.
     */
    private String pid;
    private Response_Image_Text.DataBean.LiveVideoBean liveVideoBean1;
    private Response_Image_Text.DataBean.LiveVideoBean liveVideoBean2;
    private String mId;
    private String mContent;
    private String mTitle;
    /**
     * Module value from the "modules" extra; it is sent with comment, collect and like requests
     * and passed on to AllCommentsActivity and to recommended articles.
     */
    private String modules;
    private RelativeLayout title;
    private AlertDialog editDialog;
    /**
     * Absolute URLs of body images, in the order initdata adds them.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Running image index; each image's tag holds its index as a string, which matches its
     * position in urlList.
     */
    int current = 0;
    /**
     * Backing list shared with comments_adapter; it is refilled in place so the adapter keeps the
     * same instance.
     */
    List<Response_Comments_List.DataBean.ListBean> list = new ArrayList<>();
    Comments_Adapter comments_adapter = new Comments_Adapter(list);
    /**
     * Local copies of the server's collect and like flags; they choose between the add and del
     * requests and flip only after a successful response.
     */
    boolean IsShoucang = false;
    boolean IsZan = false;
    /**
     * Image last long-pressed; the popup's save action and SaveImageTask both read it.
     */
    private ImageView current_image;
    private String details;
    private String module;
    /**
     * Holds the popup from the most recent long press, so its own click handler can dismiss it.
     */
    private CustomInterpolatorPopup interpolatorPopup;

    @Override
    public View getSuccessView() {

        // Registered before any view exists, so a comment event can reach onMoonEvent as soon as
        // the screen is built; onDestroy undoes this.
        EventBus.getDefault().register(this);
        //注册EventBus事件
        Intent intent = getIntent();
        pid = intent.getStringExtra("id");
        modules = intent.getStringExtra("modules");
        ShowUrl = "http://share.example/webshare/sp_share.html?id=".concat(pid);
        module = intent.getStringExtra("module");
        // When the "module" extra is absent, a default value is used.
        if (module == null) {
            module = "8";
        }

        // The returned view is this comments list layout; the article layout inflated next is not
        // shown directly but becomes the list's header inside initView.
        comments_view = View.inflate(this, R.layout.activity_details_comments_listview, null);
        //评论布局
        view = layoutInflater.inflate(R.layout.fragment_news_deatils, null);
        initView(view);
        return comments_view;
    }

    @Override
    public void doRequest() {

        // Fetches the article; the result decides whether the body goes to the WebView or to
        // native views, and it also fills the recommendations.
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=article&a=getinfo")
                .addParams("id", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Image_TextCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or parse failure switches the loading page to its error
                        // state.
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(final Response_Image_Text response, int id) {
                        // Status 1 means success; any other status only shows the server message
                        // and leaves the loading page as it is.
                        if (response.status == 1) {
                            // With an empty article list, nothing in the article header is filled
                            // in, but the recommendations below are still processed.
                            if (response.data.list.size() != 0) {
                                Response_Image_Text.DataBean.ListBean listBean = response.data.list.get(0);

                                //文章ID
                                mId = response.data.list.get(0).id;
                                // The subtitle field is loaded as a URL into the WebView.
                                web.loadUrl(listBean.subtitle);

                                mTitle = listBean.title;
                                //标题
                                header_title.setText(listBean.title);
                                //是否收藏
                                if ("1".equals(listBean.collect)) {
                                    IsShoucang = true;
                                    shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                }
                                //是否赞过
                                if ("1".equals(listBean.roar)) {
                                    article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan_light);
                                    IsZan = true;
                                }
                                //文章正文
                                List<Response_Image_Text.DataBean.ListBean.DetailsBean> details = listBean.details;

                                // Type "1" articles render the first detail entry's content as
                                // HTML; the loading page then turns to success from the
                                // WebChromeClient when progress reaches 100. Other types are built
                                // natively by initdata, which calls loadSuccess itself.
                                if ("1".equals(listBean.type)) {
                                    web.setVisibility(View.VISIBLE);
                                    Response_Image_Text.DataBean.ListBean.DetailsBean detailsBean = details.get(0);
                                    mContent = detailsBean.content;
                                    web.loadData(getHtmlData(detailsBean.content), "text/html; charset=UTF-8", null);

                                } else {
                                    initdata(details);
                                }


                            }

                            //推荐文章
                            List<Response_Image_Text.DataBean.LiveVideoBean> liveVideo = response.data.liveVideo;
                            // All three slots are hidden first and shown only when the list has an
                            // entry at that index, so a slot is visible only while its bean is set
                            // and a click on it cannot reach an unset bean. Entries past index 2
                            // are ignored.
                            recommend1.setVisibility(View.GONE);
                            recommend2.setVisibility(View.GONE);
                            recommend3.setVisibility(View.GONE);
                            for (int i = 0; i < liveVideo.size(); i++) {
                                if (i == 0) {
                                    liveVideoBean = liveVideo.get(i);
                                    title1.setText(liveVideoBean.title);
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + liveVideoBean.img, imageview1, ImageLoaderOptions.heard_image);
                                    recommend1.setVisibility(View.VISIBLE);
                                }
                                if (i == 1) {
                                    liveVideoBean1 = liveVideo.get(i);
                                    title2.setText(liveVideoBean1.title);
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + liveVideoBean1.img, imageview2, ImageLoaderOptions.heard_image);
                                    recommend2.setVisibility(View.VISIBLE);
                                }
                                if (i == 2) {
                                    liveVideoBean2 = liveVideo.get(i);
                                    title3.setText(liveVideoBean2.title);
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + liveVideoBean2.img, imageview3, ImageLoaderOptions.heard_image);
                                    recommend3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                    }
                });
    }

    /**
     * Builds the article body in order: type "1" entries become text views and type "2" entries
     * become image views. It then reloads the comments and marks the page loaded.
     */
    private void initdata(List<Response_Image_Text.DataBean.ListBean.DetailsBean> details) {
        for (int i = 0; i < details.size(); i++) {
            final Response_Image_Text.DataBean.ListBean.DetailsBean response_image_text = details.get(i);
            if ("1".equals(response_image_text.type)) {
                // Empty text paragraphs add no view.
                if ("".equals(response_image_text.content)) {
                    continue;
                }

                TextView textView = (TextView) View.inflate(this, R.layout.details_text, null);
                textView.setText(response_image_text.content);
                article_page.addView(textView);
            }
            if ("2".equals(response_image_text.type)) {

                // Image entries hold a relative path; the same absolute URL is stored in urlList
                // and used for display.
                urlList.add("http://203.0.113.10/app/" + response_image_text.content);
                ImageView imageView = new ImageView(this);

                // 图片名中第一、二个"_"之间是宽高比
                String Imgsize = response_image_text.content.substring(response_image_text.content.indexOf("_") + 1, response_image_text.content.length());
                String substring = Imgsize.substring(0, Imgsize.indexOf("_"));
                float imagewidth = Float.parseFloat(substring);

                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) params).weight = getWindowManager().getDefaultDisplay().getWidth();
                // The height follows from the display width and the ratio. With a 1080-pixel wide
                // display and ratio 1.5, the view is 720 pixels tall.
                int winheight = (int) (getWindowManager().getDefaultDisplay().getWidth() / imagewidth);
                params.height = winheight;
                imageView.setPadding(DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 5), 0);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + response_image_text.content, imageView, ImageLoaderOptions.fadein_options);
                // The tag is taken before current is incremented, so the first image gets "0", the
                // second "1", and so on.
                imageView.setTag(String.valueOf(current));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                current++;

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The pressed view is saved for the popup's save button before the popup
                        // is built.
                        current_image = (ImageView) v;
                        interpolatorPopup = new CustomInterpolatorPopup(News_Details_Activity.this);
                        // Scales from 0 to full size around the view's centre over 1500 ms with
                        // the jelly interpolator; fillAfter keeps the final scale once the
                        // animation ends.
                        Animation au_in_anima = new ScaleAnimation(0f, 1f, 0f, 1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        au_in_anima.setDuration(1500);
                        au_in_anima.setInterpolator(CustomInterpolatorFactory.getJellyInterpolator());
                        au_in_anima.setFillEnabled(true);
                        au_in_anima.setFillAfter(true);
                        interpolatorPopup.setCustomAnimation(au_in_anima);
                        interpolatorPopup.showPopupWindow();
                        return false;
                    }
                });
                article_page.addView(imageView);
            }
        }

        // After the body is built, the comments are requested again, so on this path showList is
        // sent twice: once from initView and once here.
        doRequestForComments();
        loadingPage.loadSuccess();
    }

    /**
     * Loads one page of comments for pid and modules into the shared list. It runs from initView,
     * from initdata and after each submitted comment.
     */
    private void doRequestForComments() {

        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=comment&a=showList")
                .addParams("module", modules)
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Comments_ListCallback() {
                    // A failed request leaves the current list and count as they are.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Response_Comments_List response, int id) {
                        // A null list in the response leaves the old comments in place.
                        if (response.data.list != null) {
                            list.clear();
                            list.addAll(response.data.list);
                            // The count shown is the page size times totalPage. For example, 10
                            // comments on the page and 3 total pages give "学员评论(30)".
                            comments_num.setText("学员评论(" + list.size() * response.data.page.totalPage + ")");
                            comments_adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Looks up views from two layouts: header, bottom-bar and list views come from comments_view,
     * while article content views come from the header view passed in.
     */
    private void initView(View view) {
        comments_listview = (ListView) comments_view.findViewById(R.id.comments_listview);
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        comments_listview.addHeaderView(view);
        comments_listview.setAdapter(comments_adapter);
        comment = (ImageView) comments_view.findViewById(R.id.comment);
        comment.setOnClickListener(this);
        shoucang = (ImageView) comments_view.findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);

        //评论内容
        lv_pinglun = (ListView) view.findViewById(R.id.lv_pinglun);

        header_back = (ImageView) comments_view.findViewById(R.id.header_back);
        header_title = (TextView) comments_view.findViewById(R.id.header_title);
        header_title.setText("知识文章");
        // The header title text is set from the article later but stays hidden here.
        header_title.setVisibility(View.GONE);
        header_right = (ImageView) comments_view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.ic_share);


        head_image = (CircleImageView) view.findViewById(R.id.head_image);
        author_name = (TextView) view.findViewById(R.id.author_name);
        article_title = (TextView) view.findViewById(R.id.article_title);
        article_time = (TextView) view.findViewById(R.id.article_time);
        article_page = (LinearLayout) view.findViewById(R.id.article_page);
        article_zan = (ImageView) view.findViewById(R.id.article_zan);
        imageview1 = (ImageView) view.findViewById(R.id.imageview1);
        imageview2 = (ImageView) view.findViewById(R.id.imageview2);
        imageview3 = (ImageView) view.findViewById(R.id.imageview3);
        article_zan.setOnClickListener(this);
        comments_num = (TextView) view.findViewById(R.id.comments_num);
        title1 = (TextView) view.findViewById(R.id.title1);
        title2 = (TextView) view.findViewById(R.id.title2);
        title3 = (TextView) view.findViewById(R.id.title3);
        all_comments = (TextView) view.findViewById(R.id.all_comments);
        all = (LinearLayout) view.findViewById(R.id.all);
        recommend1 = (LinearLayout) view.findViewById(R.id.recommend1);
        recommend2 = (LinearLayout) view.findViewById(R.id.recommend2);
        recommend3 = (LinearLayout) view.findViewById(R.id.recommend3);
        recommend1.setOnClickListener(this);
        recommend2.setOnClickListener(this);
        recommend3.setOnClickListener(this);
        web = (WebView) view.findViewById(R.id.web);
        // JavaScript must be on for getHtmlData's page, which sets the root font size and reports
        // the body height from scripts.
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A cached copy is used whenever one exists, even if it is stale; the network is used only
        // without one.
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress 1-100 之间的整数
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(News_Details_Activity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("加载中...");
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                }
                progressDialog.setProgress(newProgress);
                if (newProgress == 100) {
                    progressDialog.dismiss();
                    progressDialog = null;
                    // For HTML articles this is where the loading page turns to success.
                    loadingPage.loadSuccess();
                }
            }
        });
        article_header = (LinearLayout) view.findViewById(R.id.article_header);
        // The native article header (title and time) is hidden, although it is still filled from
        // the Intent below.
        article_header.setVisibility(View.GONE);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        all_comments.setOnClickListener(this);
        art_title = getIntent().getStringExtra("title");
        article_title.setText(art_title);
        article_time.setText(getIntent().getStringExtra("time"));

        // Comments are requested at once, in parallel with the article request from doRequest.
        doRequestForComments();
    }


    private String ShowUrl;


    private void showShare(String text) {

        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(getString(R.string.app_name));
// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://sharesdk.cn");
// text是分享文本，所有平台都需要这个字段
        oks.setText(art_title + " \n" + text);
// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("/sdcard/test.jpg");
// url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(text);
// comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("音乐易考太棒了!");
// site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onClick(View v) {

        // One listener serves the bottom bar, the header buttons, the like icon, the all-comments
        // link and the three recommendation slots.
        switch (v.getId()) {


            case R.id.shoucang:

                // The collect icon is disabled until the request returns, so repeated taps cannot
                // send overlapping add and del calls; both callbacks enable it again.
                shoucang.setEnabled(false);

                // Collect uses type "1" on the mark endpoints, and like uses type "2" on the same
                // endpoints.
                if (IsShoucang) {
                    //已经收藏，取消收藏
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/app/api.php?m=mark&a=del")
                            .addParams("module", modules)
                            .addParams("type", "1")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext, "网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                                        // The flag flips only on status 1, so a server refusal
                                        // keeps the icon and the flag in step.
                                        IsShoucang = IsShoucang ? false : true;
                                    } else
                                        MyToast.show(MyApplication.appContext, response.msg);
                                }
                            });

                } else {
                    //未收藏  ，收藏！
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/app/api.php?m=mark&a=add")
                            .addParams("module", modules)
                            .addParams("type", "1")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext, "网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                        IsShoucang = IsShoucang ? false : true;
                                    } else
                                        MyToast.show(MyApplication.appContext, response.msg);
                                }
                            });
                }


                break;
            case R.id.comment:

                // The dialog only collects input; the text returns through WenzhangpinglunEvent to
                // onMoonEvent, which submits it.
                CommentPinglunDialog commentDialog = new CommentPinglunDialog(News_Details_Activity.this, "文章");
                commentDialog.show();

                break;

            case R.id.article_zan:

                // The like icon is not disabled while its request runs, and a network error shows
                // nothing and keeps the current state.
                if (IsZan) {
                    //已经点赞，取消赞
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/app/api.php?m=mark&a=del")
                            .addParams("module", modules)
                            .addParams("type", "2")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "取消成功!");
                                        article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan);
                                        IsZan = IsZan ? false : true;
                                    } else
                                        MyToast.show(MyApplication.appContext, response.msg);
                                }
                            });

                } else {
                    //未点赞 ，去点赞！
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/app/api.php?m=mark&a=add")
                            .addParams("module", modules)
                            .addParams("type", "2")
                            .addParams("pid", pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status == 1) {
                                        MyToast.show(MyApplication.appContext, "点赞成功!");
                                        article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan_light);
                                        IsZan = IsZan ? false : true;
                                    } else
                                        MyToast.show(MyApplication.appContext, response.msg);
                                }
                            });
                }

                break;

            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                //分享
                mPopwindow = new RewritePopwindow(this, itemsOnClick);
                // The share menu is anchored to the root view at the bottom centre; its item taps
                // go to itemsOnClick.
                mPopwindow.showAtLocation(this.comments_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                break;
            case R.id.all_comments:
                //全部评论
                Intent intent2 = new Intent(this, AllCommentsActivity.class);
                // The module value is passed under the key "module", not "modules".
                intent2.putExtra("pid", pid);
                intent2.putExtra("module", modules);
                startActivity(intent2);
                break;
            case R.id.recommend1:
                startCommend(liveVideoBean, modules);
                break;
            case R.id.recommend2:
                startCommend(liveVideoBean1, modules);
                break;
            case R.id.recommend3:
                startCommend(liveVideoBean2, modules);
                break;
        }
    }

    /**
     * Opens the recommended article in a new instance of this activity and finishes this one, so
     * the back button does not return through a chain of articles.
     */
    private void startCommend(Response_Image_Text.DataBean.LiveVideoBean liveVideoBean, String modules) {

        Intent intent = new Intent(News_Details_Activity.this, News_Details_Activity.class);
        intent.putExtra("title", liveVideoBean.title);
        // The bean's time is in seconds and Date takes milliseconds, hence the factor of 1000:
        // "1500000000" becomes 1500000000000 ms. A non-numeric time throws from Long.valueOf.
        intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(liveVideoBean.time) * 1000)));
        intent.putExtra("name", liveVideoBean.subtitle);
        intent.putExtra("id", liveVideoBean.id);
        intent.putExtra("modules", modules);
        startActivity(intent);
        finish();
    }


    // 为弹出窓口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Dismisses the menu and calls backgroundAlpha with 1f before sharing. Friend and timeline
        // items both go to shareWebWx, and other ids do nothing.
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(News_Details_Activity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    shareWebWx(false);
                    break;
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Posts one comment for pid and modules. The server message is shown whatever the status, and
     * the list is reloaded either way.
     */
    private void submitComment(String commnets) {

        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=comment&a=add")
                .addParams("module", modules)
                .addParams("pid", pid)
                .addParams("content", commnets)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络错误!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        MyToast.show(MyApplication.appContext, response.msg);
                        doRequestForComments();
                    }
                });
    }

    /**
     * Both callback bases only read the body as a string and parse it with Gson; the anonymous
     * subclasses supply onError and onResponse. The body can be read only once.
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {
        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            return new Gson().fromJson(body, Response_Comments_List.class);
        }
    }

    public abstract class Response_Image_TextCallback extends Callback<Response_Image_Text> {
        @Override
        public Response_Image_Text parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            return new Gson().fromJson(body, Response_Image_Text.class);
        }
    }

    /**
     * The argument is an HTML fragment, not a URL. It is wrapped in a page that sets the viewport,
     * keeps text, images and blocks within the screen width and blocks long-press text selection.
     */
    private String getHtmlData(String url) {
        String head = "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\" name=\"viewport\" />" +
                "<meta name=\"format-detection\" content=\"telephone=no\" /><script> document.getElementsByTagName(\"html\")[0].style" +
                ".fontSize=document.documentElement.clientWidth/20+\"px\"; </script><title>Document</title>" +
                " <style>*{margin:0;padding:0;}body{margin:0 5px ;}" +
                " html {-webkit-touch-callout:none; -webkit-user-select:none; -moz-user-select: none;\n" +
                "\t\t\t\t}\n" +
                "\t\t\t\tp," +
                " span {text-align:justify;}\n" +
                "\t\t\t\timg{max-width:100%!important;}\n" +
                "                div,p,table{\n" +
                "                \tmax-width:100%!important;\n" +
                "                    overflow:hidden;\n" +
                "                }  \n" +
                "            </style>" +
                "</head>" +
                "<body style=\"margin-top:5px;padding-left:2.15%;padding-right:2.15%;font-size:15px\">" +
                url +
                "    <script src=\"js/jquery.min.js\"></script>\n" +
                "        <script type=\"text/javascript\">\n" +
                "            window.onload = function() {\n" +
                "                window.location.href = \"ready://\" + document.body.scrollHeight;\n" +
                "            }\n" +
                "\n" +
                "        </script>" +
                "</body>";

        String html = "<html>" + head +
                "</html>";
        return html;
    }

    /**
     * Default target for a WeChat share, used when the friend item is chosen; the timeline item
     * overrides it per request.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Shares a web page link built from pid, with the article title as the message title and the
     * launcher icon as the thumbnail. mTitle is set only once the article request has succeeded.
     */
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://share.example/app/webshare/sp_share.html?" + "id=" + pid + "&from=singlemessage&isappinstalled=0";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        msg.description = "";
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The thumbnail is sent as bytes produced by Util.bmpToByteArray from the decoded launcher
        // icon.
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        if (isPengyou)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else
            req.scene = mTargetScene;

        MyApplication.iWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Tags the request with the type followed by the current time in milliseconds, for example
        // "webpage" plus the millis value; a null type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Runs on the main thread, so submitComment starts its request from there. TextUtils.isEmpty
     * treats null and "" alike, and both are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WenzhangpinglunEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            submitComment(event.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity ends is dismissed first, so its window is not
        // left attached to a finished activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        //unregister the EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Long-press popup for a body image with save and cancel buttons. Each long press creates a
     * new instance, and the outer interpolatorPopup field points to it.
     */
    public class CustomInterpolatorPopup extends BasePopupWindow implements View.OnClickListener {

        public CustomInterpolatorPopup(Activity context) {
            super(context);
            // The buttons get listeners only if popupView has already been inflated at this point;
            // when it is still null, bindEvent does nothing.
            bindEvent();
        }

        private Animation mAnimation;
        private View popupView;

        @Override
        protected Animation getShowAnimation() {
            return mAnimation;
        }

        /**
         * Both lookups below search popupView, so they rely on getPopupView having run first.
         */
        @Override
        protected View getClickToDismissView() {
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            // Each call inflates a new layout and replaces popupView.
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
            // Stores the animation in the inherited curAnima field.
            curAnima = anima;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:

                    // Reads the pressed image's drawing cache as the bitmap to save. The cache is
                    // disabled again only in SaveImageTask.onPostExecute, after the file is
                    // written; with a null bitmap nothing is saved and the cache stays enabled.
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


    /**
     * Writes the bitmap as a JPEG under the external storage directory and shows the result as a
     * toast; every exception falls back to the failure message.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected String doInBackground(Bitmap... params) {
            String result = getResources().getString(R.string.save_picture_failed);
            try {
                String sdcard = Environment.getExternalStorageDirectory().toString();
                // mkdirs creates any missing parent folders, and its result is not checked; a
                // failure shows up when the stream is opened.
                File dir = new File(sdcard + "/selvadex/Download/zixun");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Files are named by the current time in milliseconds, so saves made in different
                // milliseconds do not overwrite each other.
                File file = new File(dir.getAbsolutePath(), new Date().getTime() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    Bitmap image = params[0];
                    // Quality 100 is the highest JPEG setting; the finally block closes the stream
                    // even when compress or flush throws.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }

                // The success message is formatted with the folder path.
                result = getResources().getString(R.string.save_picture_success, dir.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            current_image.setDrawingCacheEnabled(false);
        }
    }
}
