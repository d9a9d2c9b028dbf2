/*
 * Shows one community discussion post with its comments, and lets the user collect it, like it,
 * comment on it and save its images. getSuccessView reads the post from the launching Intent and
 * puts the article header into the comment ListView as its header view. It then renders the body
 * either as one video or as base64-encoded JSON blocks of text, images and video, and loads the
 * comments from the server. The collect and like buttons post add or delete requests and flip
 * their flags only when the response has status 1. Comment text arrives as a SheQuEvent through
 * EventBus and is posted, after which the comment list is reloaded. Long-pressing an image opens a
 * popup whose save action writes that image to external storage in a background task.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.event.SheQuEvent;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.JsonUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.interpolator.CustomInterpolatorFactory;
import cn.net.selvadex.zhongyinandroid.ui.widget.edit.CommentPinglunDialog;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 讨论区详情
 */
public class Discuss_Details_Activity extends BaseActivity implements View.OnClickListener {
    private TextView header_title;    //标题
    private ImageView header_back;    //header返回键
    private ImageView header_right;    //header右侧按钮
    private ImageView shoucang,comment,article_zan;    //收藏按钮,评论按钮,点赞按钮
    private RelativeLayout menu_bottom,title;    //底部菜单,标题
    private CircleImageView head_image;           //头像
    private TextView author_name,                 //作者名称
    article_title,                                //文章标题
    article_time,                                //文章发布时间
    comments_num;                                 //评论数量

    /**
     * article_page receives all rendered body views, in order, from initSampledata or initdata;
     * onConfigurationChanged later shows or hides its first child.
     */
    private LinearLayout article_header,article_page,all;                 //文章头部栏,文章页面,全部评论
    /**
     * comments_view is the activity's content view, with the comment list, title bar and bottom
     * menu; view is the article header that initView adds to the list as a header, so the article
     * scrolls together with the comments.
     */
    private View comments_view,view;  //评论列表布局，详情头部布局
    private EditText comment_editText;
    private AlertDialog editDialog;
    private ListView comments_listview;     //评论列表
    private TextView all_comments;
    /**
     * Set only when a video block is rendered; onConfigurationChanged resizes it and onDestroy
     * releases it and sets it back to null.
     */
    private VideoPlayView videoPlayView;
    /**
     * Full URLs of the rendered images, in display order; each image's tag holds its index in this
     * list.
     */
    private ArrayList<String> urlListImg = new ArrayList<>();
    /**
     * Counts the images rendered so far, so when an image is tagged this value equals its position
     * in urlListImg.
     */
    int current=0;
    /**
     * Created anew on each image long-press; the popup's own buttons dismiss it through this
     * field.
     */
    private CustomInterpolatorPopup interpolatorPopup;
    /**
     * The image that was long-pressed most recently; the popup's save action and SaveImageTask
     * both read it.
     */
    private ImageView current_image;

    /**
     * Shared with comments_adapter; doRequestForComments clears and refills this same list, then
     * calls notifyDataSetChanged.
     */
    List<Response_Comments_List.DataBean.ListBean> list=new ArrayList<>();
    Comments_Adapter comments_adapter=new Comments_Adapter(list);
    /**
     * Start from the "collect" and "roar" extras in initView, and are flipped only after the
     * server confirms a change.
     */
    boolean IsShoucang=false,IsZan=false;

    /**
     * details is either a relative media path, when str_no is "no", or base64 text holding a JSON
     * array of blocks; pid identifies the post in every request.
     */
    private String details,pid,roar,collect,str_no;
    private boolean isCover;       //有视频时不显示图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view comes from getSuccessView, which also registers with EventBus and
        // starts the comment request, so all of that runs once for each onCreate.
        super.onCreate(savedInstanceState);
        setContentView(getSuccessView());
    }

    public View getSuccessView(){
        // Registered here and unregistered in onDestroy, so onMoonEvent receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        Intent intent=getIntent();
        details=intent.getStringExtra("details");
        pid=intent.getStringExtra("id");
        roar=intent.getStringExtra("roar");
        collect=intent.getStringExtra("collect");
        str_no=intent.getStringExtra("base64");

        // Both layouts must be inflated before initView, which looks up views in both and links
        // the header to the list.
        comments_view =View.inflate(this,R.layout.activity_details_comments_listview,null);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_discuss_deatils, null);
        initView(view);
        // The text fields are set only after initView has assigned them; doing it earlier would
        // dereference null fields.
        header_title.setText("社区");

        article_title.setText(getIntent().getStringExtra("title"));
        // The "time" extra holds seconds, multiplied by 1000 to get milliseconds for Date; a
        // missing or non-numeric value makes Long.valueOf throw and the activity fails to start.
        article_time.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(getIntent().getStringExtra("time"))*1000)));
        //网络请求，头像
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(getIntent().getStringExtra("uid")), head_image, ImageLoaderOptions.heard_image);
        // The avatar and author name come from the "uid" and "name" extras, not from a server
        // request.
        author_name.setText(getIntent().getStringExtra("name"));

        // "no" selects the single-video layout, where details is a media path; any other value,
        // including null, treats details as base64-encoded JSON.
        if ("no".equals(str_no)){
            initSampledata();
        }else {
            initdata();
        }
        doRequestForComments();

        // comments_view is returned rather than view, because view already sits inside the list as
        // its header.
        return comments_view ;
    }

    private void initSampledata() {
        // This empty TextView becomes child 0 of article_page, which onConfigurationChanged hides
        // in landscape so that only the player remains.
        TextView textView= new TextView(this);
        article_page.addView(textView);

        // The player is 260dp tall in portrait; onConfigurationChanged switches it between this
        // height and full screen.
        videoPlayView = new VideoPlayView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 260));
        videoPlayView.setLayoutParams(layoutParams);
        article_page.addView(videoPlayView);

        videoPlayView.start("http://203.0.113.10/gywl/"+details);
        // The only reaction to playback ending is a toast; nothing resets or replays the video.
        videoPlayView.setCompletionListener(new VideoPlayView.CompletionListener() {
            @Override
            public void completion(IMediaPlayer mp) {
                MyToast.show(MyApplication.appContext,"播放完成!");
            }
        });
    }

    private void initdata() {
        //Base64解码
        String decode=new String(Base64.decode(details,Base64.DEFAULT));
        // Each DataBean_UP block has a type and content: "1" is text, "2" is an image path, "4" is
        // a video path. Other types are skipped.
        ArrayList<DataBean_UP> beanList=(ArrayList<DataBean_UP>) JsonUtil.parseJsonToList(decode,
                new TypeToken<List<DataBean_UP>>() {}.getType());
        // beans is never filled or read in this method.
        ArrayList<DataBean_UP> beans=new ArrayList<>();
        // The first pass only decides isCover, so the second pass knows before it reaches any
        // image that at least one video exists and all images must be skipped.
        for (int j=0;j<beanList.size();j++){
            if ("4".equals(beanList.get(j).type)){
                isCover=true;
            }
        }
        for (int i=0;i<beanList.size();i++){
            DataBean_UP dataBean_up=beanList.get(i);
            if ("1".equals(dataBean_up.type)){
                TextView textView= (TextView) View.inflate(this, R.layout.details_text,null);
                // An empty text block is skipped after inflation, so no blank TextView is added.
                // The continue is safe because a block of type "1" cannot match the later checks.
                if ("".equals(dataBean_up.content))continue;
                textView.setText(dataBean_up.content);
                article_page.addView(textView);
            }
            if ("2".equals(dataBean_up.type)&&!isCover){
                urlListImg.add("http://203.0.113.10/gywl/"+dataBean_up.content);
                // The aspect ratio sits between the first and second underscore of the content
                // path. For example "img/a_1.5_b.jpg" gives "1.5_b.jpg", then "1.5", so v is 1.5.
                // A path without two underscores, or with a non-number there, throws.
                String substring = dataBean_up.content.substring(dataBean_up.content.indexOf("_") + 1, dataBean_up.content.length());
                String scale = substring.substring(0,substring.indexOf("_")) ;
                float v = Float.parseFloat(scale);
                ImageView imageView=new ImageView(this);
                imageView.setPadding(0,DensityUtil.dip2px(this,5),0,DensityUtil.dip2px(this,5));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The screen width is stored in the weight field and then used as the width for
                // the height calculation. For example a width of 1080 and v of 1.5 give a height
                // of 720 pixels, so the view keeps the image's ratio before the bitmap loads.
                layoutParams.weight=getWindowManager().getDefaultDisplay().getWidth();
                layoutParams.height = (int) (layoutParams.weight / v);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/"+dataBean_up.content,imageView, ImageLoaderOptions.fadein_options);
                // The tag is the image's index in urlListImg, read as a String.
                imageView.setTag(String.valueOf(current));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The counter is incremented after tagging, so the first image gets "0".
                current++;

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //长按保存
                        //弹框
                        current_image= (ImageView) v;
                        interpolatorPopup = new CustomInterpolatorPopup(Discuss_Details_Activity.this);
                        // The scale grows from 0 to 1 around the view's centre over 1.5 seconds,
                        // with the jelly interpolator and fill-after so that the final frame
                        // stays.
                        Animation animation = new ScaleAnimation(0, 1, 0, 1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(1500);
                        animation.setInterpolator(CustomInterpolatorFactory.getJellyInterpolator());
                        animation.setFillEnabled(true);//使其可以控制填充效果
                        animation.setFillAfter(true);
                        interpolatorPopup.setCustomAnimation(animation);
                        interpolatorPopup.showPopupWindow();
                        // Returning false leaves the event unconsumed, so the long press can still
                        // reach the normal click handling.
                        return false;
                    }
                });
                
                article_page.addView(imageView);
            }
            //视频
            if ("4".equals(dataBean_up.type)){
                // Each video block creates a new player and overwrites videoPlayView, so with
                // several video blocks only the last one is later resized or released.
                videoPlayView = new VideoPlayView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(this, 260));
                videoPlayView.setLayoutParams(layoutParams);
                article_page.addView(videoPlayView);

                videoPlayView.start("http://203.0.113.10/gywl/"+dataBean_up.content);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles the orientation change itself;
        // otherwise the activity is recreated and this method never runs.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            // In landscape the player gets the full display width and height, and every other
            // view, including child 0 of article_page, is hidden; the portrait branch restores the
            // 260dp height and makes the same views visible again.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(),
                    getWindowManager().getDefaultDisplay().getHeight());
            videoPlayView.setLayoutParams(layoutParams1);
            title.setVisibility(View.GONE);
            article_header.setVisibility(View.GONE);
            // Child 0 is the placeholder TextView on the "no" path, but the first content block
            // when the body comes from JSON.
            article_page.getChildAt(0).setVisibility(View.GONE);
            article_time.setVisibility(View.GONE);
            article_title.setVisibility(View.GONE);
            menu_bottom.setVisibility(View.GONE);
            article_zan.setVisibility(View.GONE);
            all.setVisibility(View.GONE);
        }else{
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(this, 260));
            videoPlayView.setLayoutParams(layoutParams1);
            article_page.getChildAt(0).setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            article_time.setVisibility(View.VISIBLE);
            article_title.setVisibility(View.VISIBLE);
            article_header.setVisibility(View.VISIBLE);
            menu_bottom.setVisibility(View.VISIBLE);
            article_zan.setVisibility(View.VISIBLE);
            all.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back pressed in landscape only rotates to portrait and consumes the key; in portrait it
        // falls through to the default handling, which can close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void doRequestForComments() {

        // Module "6" and the post's pid select this post's comments; the stored token is sent with
        // every request in this class.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=showList")
                .addParams("module", "6")
                .addParams("pid", pid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Comments_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"评论加载失败");
                    }

                    @Override
                    public void onResponse(Response_Comments_List response, int id) {
                        // A null list leaves the comments shown before in place; a non-null list
                        // replaces them entirely.
                        if (response.data.list != null) {
                            list.clear();
                            list.addAll(response.data.list);
                            // The count shown is the size of this page times the page count. For
                            // example 10 comments on a page and a totalPage of 3 display 30.
                            comments_num.setText("学员评论("+list.size()*response.data.page.totalPage+")");
                            comments_adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initView(View view) {

        // The header must be added before setAdapter, because a ListView's header views are fixed
        // when its adapter is set.
        comments_listview= (ListView) comments_view.findViewById(R.id.comments_listview);
        comments_listview.addHeaderView(view);
        comments_listview.setAdapter(comments_adapter);
        comment = (ImageView) comments_view.findViewById(R.id.comment);
        comment.setOnClickListener(this);
        menu_bottom = (RelativeLayout) comments_view.findViewById(R.id.menu_bottom);
        title = (RelativeLayout) comments_view.findViewById(R.id.title);
        shoucang = (ImageView) comments_view.findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);
        header_back = (ImageView) comments_view.findViewById(R.id.header_back);
        header_title = (TextView) comments_view.findViewById(R.id.header_title);
        header_right = (ImageView)comments_view.findViewById(R.id.header_right);

        head_image = (CircleImageView) view.findViewById(R.id.head_image);
        author_name = (TextView) view.findViewById(R.id.author_name);
        article_title = (TextView) view.findViewById(R.id.article_title);
        article_header = (LinearLayout) view.findViewById(R.id.article_header);
        article_time = (TextView) view.findViewById(R.id.article_time);
        article_page = (LinearLayout) view.findViewById(R.id.article_page);
        article_zan= (ImageView) view.findViewById(R.id.article_zan);
        article_zan.setOnClickListener(this);
        comments_num = (TextView) view.findViewById(R.id.comments_num);
        all_comments = (TextView) view.findViewById(R.id.all_comments);
        all = (LinearLayout) view.findViewById(R.id.all);

        header_back.setOnClickListener(this);
        all_comments.setOnClickListener(this);
        header_right.setOnClickListener(this);


        // The extras "collect" and "roar" set the starting state; "1" means already collected or
        // liked and picks the highlighted icon.
        if ("1".equals(collect)){
            IsShoucang=true;
            shoucang.setImageResource(R.drawable.zy02_live_shoucang);
        }
        if ("1".equals(roar)){
            IsZan=true;
            article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan_light);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoucang:
                // The button stays disabled until the request ends in onError or onResponse; both
                // paths turn it back on.
                shoucang.setEnabled(false);//防止重复请求
                if (IsShoucang){
                    //取消收藏
                    OkHttpUtils.post()//
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module","6")
                            .addParams("type","1")
                            .addParams("pid",pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()//
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext,"网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status==1){
                                        MyToast.show(MyApplication.appContext,"取消收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                                        // The flag flips only on status 1, so a failed response
                                        // leaves both the icon and the state unchanged.
                                        IsShoucang=!IsShoucang;
                                    }else {
                                        MyToast.show(MyApplication.appContext,"取消收藏失败!");
                                    }
                                }
                            });

                }else {
                    //收藏
                    OkHttpUtils.post()//
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module","6")
                            .addParams("type","1")
                            .addParams("pid",pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()//
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    shoucang.setEnabled(true);
                                    MyToast.show(MyApplication.appContext,"网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    shoucang.setEnabled(true);
                                    if (response.status==1){
                                        MyToast.show(MyApplication.appContext,"收藏成功!");
                                        shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                                        IsShoucang=!IsShoucang;
                                    }else {
                                        MyToast.show(MyApplication.appContext,"收藏失败!");
                                    }
                                }
                            });
                }
                break;
            case R.id.comment:
                // The dialog is labelled "社区"; comment text comes back to onMoonEvent as a
                // SheQuEvent rather than through a return value.
                CommentPinglunDialog commentDialog=new CommentPinglunDialog(this,"社区");
                commentDialog.show();
                break;
            case R.id.article_zan:
                // Unlike the collect button, the like button is not disabled during its request,
                // so repeated taps can send several requests while IsZan still holds its old
                // value.
                if (IsZan){
                    //取消赞
                    OkHttpUtils.post()//
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                            .addParams("module","6")
                            .addParams("type","2")
                            .addParams("pid",pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()//
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext,"网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status==1){
                                        MyToast.show(MyApplication.appContext,"取消成功!");
                                        article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan);
                                        IsZan=!IsZan;
                                    }else {
                                        MyToast.show(MyApplication.appContext,"取消失败!");
                                    }
                                }
                            });

                }else {
                    //点赞
                    OkHttpUtils.post()//
                            .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                            .addParams("module","6")
                            .addParams("type","2")
                            .addParams("pid",pid)
                            .addParams("accesstoken", SPUserInfoUtils.getToken())
                            .build()//
                            .execute(new MyResponseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    MyToast.show(MyApplication.appContext,"网络错误!");
                                }

                                @Override
                                public void onResponse(MyResponse response, int id) {
                                    if (response.status==1){
                                        MyToast.show(MyApplication.appContext,"点赞成功!");
                                        article_zan.setImageResource(R.drawable.zy02_yueli_detail_zan_light);
                                        IsZan=!IsZan;
                                    }else {
                                        MyToast.show(MyApplication.appContext,"点赞失败!");
                                    }
                                }
                            });
                }
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.all_comments:
                // The full comment list opens in AllCommentsActivity with the same pid and module
                // "6" that doRequestForComments uses.
                Intent intent = new Intent(this, AllCommentsActivity.class);
                intent.putExtra("pid", pid);
                intent.putExtra("module", "6");
                startActivity(intent);
                break;
        }
    }


    private void submitComment(String message) {
        //提交评论
        OkHttpUtils.post()//
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=add")
                .addParams("module","6")
                .addParams("pid",pid)
                .addParams("content",message)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()//
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext,"网络错误!");
                    }

                    @Override
                    public void onResponse(MyResponse response, int id) {
                        // The server's message is shown whatever the status, and the comment list
                        // is reloaded in both cases.
                        MyToast.show(MyApplication.appContext,response.msg);
                        doRequestForComments();

                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SheQuEvent event) {
        //讨论区提交评论
        if(!TextUtils.isEmpty(event.getMessage())){
            submitComment(event.getMessage());
        }

    }
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            // The result starts as the failure text and is replaced only after the file has been
            // written, so any exception leads to the failure toast.
            String result = getResources().getString(R.string.save_picture_failed);
            try {
            	//保存文件
            	String sdcard = Environment.getExternalStorageDirectory().toString();
        		// The directory is created on first use; the result of mkdirs is not checked, so a
        		// failure surfaces only when the stream below fails to open.
        		File file = new File(sdcard + "/selvadex/Download/discuss");
        		if (!file.exists()) {
                    file.mkdirs();
        		}

                //文件名按时间设置
                File imageFile = new File(file.getAbsolutePath(), new Date().getTime() + ".jpg");
                FileOutputStream outStream = new FileOutputStream(imageFile);
                try {
                    Bitmap image = params[0];
                    // JPEG at quality 100; the finally block closes the stream even if compress or
                    // flush throws.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }

                // The success text is formatted with the directory's path, not the image file's
                // name.
                result = getResources().getString(R.string.save_picture_success, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            //关闭绘图缓存
            current_image.setDrawingCacheEnabled(false);
        }
    }

    /**
     * The popup shown on an image long-press, with save and cancel actions that act on the outer
     * activity's current_image.
     */
    public class CustomInterpolatorPopup extends BasePopupWindow implements View.OnClickListener {

        private View popupView;

        /**
         * 设置自定义的动画
         */
        public void setCustomAnimation(Animation anima) {
            // curAnima is not declared in this class, so it is a field of BasePopupWindow.
            curAnima = anima;
        }

        public CustomInterpolatorPopup(Activity context) {
            super(context);
            bindEvent();
        }

        @Override
        protected Animation getShowAnimation() {
            // Returns mAnimation, which nothing in this class assigns; setCustomAnimation stores
            // its animation in curAnima instead.
            return mAnimation;

        }

        @Override
        protected View getClickToDismissView() {
            // This method, getAnimaView and bindEvent all read popupView, which is set only in
            // getPopupView, so they depend on getPopupView having run first.
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_normal,
                    null);
            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }

        private Animation mAnimation;

        private void bindEvent() {
            // If popupView is still null when the constructor gets here, the save and cancel
            // buttons get no listener.
            if (popupView != null) {
                popupView.findViewById(R.id.save).setOnClickListener(this);
                popupView.findViewById(R.id.cancel).setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    //初始化缓存
                    current_image.setDrawingCacheEnabled(true);
                    //获取缓存的Bitmap
                    Bitmap imageBitmap = current_image.getDrawingCache();
                    // If no bitmap is available, nothing is saved and no toast appears, but the
                    // popup is still dismissed.
                    if (imageBitmap != null) {
                        new SaveImageTask().execute(imageBitmap);
                    }
                    interpolatorPopup.dismiss();
                    break;
                case R.id.cancel:

                    interpolatorPopup.dismiss();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the JSON path with no video block; afterwards the player is
        // stopped, released and dropped so it cannot be reused.
        if (videoPlayView != null) {
            videoPlayView.stop();
            videoPlayView.release();
            videoPlayView.onDestroy();
            videoPlayView = null;
        }
        // Matches the register call in getSuccessView, so each instance is registered for exactly
        // its own lifetime.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the parsing is fixed here; the code that creates the callback supplies onError and
     * onResponse.
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {
        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is read as one string and mapped by Gson onto Response_Comments_List;
            // a body that does not match throws and goes to the caller's error handling.
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Response_Comments_List.class);
        }

    }


}
