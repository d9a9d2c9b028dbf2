/*
 * Shows the layout for an article detail page inside BaseLoadingActivity and offers a share
 * action. getSuccessView inflates the layout and binds the header, author, article and reader
 * views. Only the back and share icons get click handlers: back closes the screen, and share opens
 * the ShareSDK one-key share panel with fixed texts.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import de.hdodenhof.circleimageview.CircleImageView;

public class Discuss_ZiXun_Detail_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private View view;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private CircleImageView head_image;
    private TextView author_name;
    private ImageView article_zan;
    private LinearLayout article_page;
    private TextView article_time;
    private TextView article_title;
    private CircleImageView reader_head_image;
    private TextView reader_name;
    private TextView reader_time;
    private ImageView reader_collect;
    private ImageView reader_comment;
    private TextView reader_comment_content;

    /**
     * 分享
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("音乐课堂");

        oks.setTitleUrl("http://web.share.example/webshare/sp_share.html?id=");
        // text是分享文本
        oks.setText("音乐课堂");

        // 分享链接
        oks.setUrl("http://web.share.example/webshare/sp_share.html?id=");

        // 评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://web.share.example/webshare/sp_share.html?id=");
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public View getSuccessView() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_discuss_zixun_detail, null);
        initView(view);
        return view;
    }
    @Override
    public void doRequest() {

    }


    private void initView(View view) {

        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        // The header starts with an empty title, and the right icon is switched to the share
        // image.
        header_title.setText("");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.zy02_white_share);

        title = (RelativeLayout) view.findViewById(R.id.title);
        head_image = (CircleImageView) view.findViewById(R.id.head_image);
        author_name = (TextView) view.findViewById(R.id.author_name);
        article_title = (TextView) view.findViewById(R.id.article_title);
        article_time = (TextView) view.findViewById(R.id.article_time);
        article_page = (LinearLayout) view.findViewById(R.id.article_page);
        article_zan = (ImageView) view.findViewById(R.id.article_zan);
        reader_head_image = (CircleImageView) view.findViewById(R.id.reader_head_image);
        reader_name = (TextView) view.findViewById(R.id.reader_name);
        reader_comment_content = (TextView) view.findViewById(R.id.reader_comment_content);
        reader_time = (TextView) view.findViewById(R.id.reader_time);
        reader_collect = (ImageView) view.findViewById(R.id.reader_collect);
        reader_comment = (ImageView) view.findViewById(R.id.reader_comment);
        // Only these two views get click handlers; the other views are bound but not interactive
        // here.
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                showShare();
                break;


        }
    }
}
