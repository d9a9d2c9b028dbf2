/*
 * Shows a centered dialog built from a caller-supplied view. The dialog lists items through
 * CePingWanchengdapter, shows the user's avatar, nickname and a star rating parsed from a score
 * string, and lets a long press share the poster area as an image through the WeChat SDK. onCreate
 * finds the child views, sizes the window and calls setView, which fills the views and installs
 * the long-press handler. Confirming the share hides the close button and hint, renders the poster
 * view to a bitmap, and writes it as a JPEG to savePath. It then shows the controls again and
 * sends the bitmap to the chat-session scene.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CePingWanchengdapter;
import cn.net.selvadex.zhongyinandroid.bean.CePingTijiaoBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CenterDialogView extends Dialog {


    private Context context;
    private View      view;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private ImageView iv_erweima;
    private TextView tv_name1,tv_name2,tv_fenxiang;
    private ImageView iv_guanbi,iv_haibao;
    private ListView lv_yuanxiao;
    private ThreeLevelRatingBarXingView iv_xing;
    private RelativeLayout rl_haibao;

    /**
     * Replaced by the constructor argument and handed to the adapter in setView.
     */
    private List<CePingTijiaoBean.DataBean.ListBean> mList=new ArrayList<>();
    /**
     * Parsed with Float.parseFloat in setView, so it must be a numeric string such as "4.5"; a
     * null score becomes the text "null" through String.valueOf and then throws
     * NumberFormatException.
     */
    private String score;
    /**
     * Bitmap from the last capture; it is both written to disk and wrapped in the WeChat message.
     */
    private Bitmap cachebmp;
    /**
     * One fixed file that every capture overwrites; it sits on external storage, which
     * viewSaveToImage checks is mounted before writing.
     */
    private String savePath= Environment.getExternalStorageDirectory()+"/Android/data/cn.net.selvadex.zhongyinandroid/cache/erweima.png";

    /**
     * Scene used whenever shareWebWx gets false, which is what the only caller passes.
     */
    private int mTargetScene= SendMessageToWX.Req.WXSceneSession;
    private Bitmap bmp;

    /**
     * The view becomes the content view in onCreate, so it must contain every id looked up there.
     */
    public CenterDialogView(@NonNull Context context, View view, boolean isCancelable, boolean isBackCancelable, List<CePingTijiaoBean.DataBean.ListBean> mList, String score) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this. iscancelable = iscancelable;
        this.mList = mList;
        this.score=score;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        iv_erweima=findViewById(R.id.iv_erweima);
        tv_name1 = findViewById(R.id.tv_name1);
        tv_name2 = findViewById(R.id.tv_name2);
        iv_xing = findViewById(R.id.ratingTotal_xing);
        lv_yuanxiao = findViewById(R.id.lv_yuanxiao);
        iv_guanbi = findViewById(R.id.iv_guanbi);
        rl_haibao = findViewById(R.id.rl_haibao);
        iv_haibao = findViewById(R.id.iv_haibao);
        tv_fenxiang = findViewById(R.id.tv_fenxiang);

        // Both a back press and a touch outside close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with the height taken from the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口的属性
        window.setAttributes(params);

        // Runs after the lookups above, since setView uses those fields.
        setView();

        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void setView() {
        CePingWanchengdapter cePingWanchengdapter = new CePingWanchengdapter(context, mList);
        lv_yuanxiao.setAdapter(cePingWanchengdapter);

        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.iv_haibao_head);
        // The placeholder drawable shows until the avatar loads; the image path is derived from
        // the stored user id.
        Glide.with(context).load("http://203.0.113.10/gywl/data/avatar/"+ GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid())).apply(options).into(iv_erweima);
        tv_name1.setText(SPUserInfoUtils.getNickName());
        // Display only: the rating bar does not respond to taps.
        iv_xing.setClickable(false);
        // For example, a score of "3.5" gives a rating of 3.5f.
        iv_xing.setRating(Float.parseFloat(String.valueOf(score)));



        rl_haibao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context, R.style.ConfirmDialogStyle).setTitle("提示").setMessage("是否分享给好友?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The close button and share hint are hidden before capture so they do not
                        // appear in the shared image; they are shown again after the write, whether
                        // or not it succeeds.
                        iv_guanbi.setVisibility(View.GONE);
                        tv_fenxiang.setVisibility(View.GONE);
                        // Type "1" tells saveBitmapFile to show the controls again and share once
                        // the file is written.
                        viewSaveToImage(rl_haibao, "1");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });


    }


    private void viewSaveToImage(View view, String type) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // 把一个View转换成图片
        cachebmp = loadBitmapFromView(view);
        try {
            boolean isHasSDCard = android.os.Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
            // Without mounted external storage nothing is written or shared, the exception is
            // logged, and the close button and share hint are shown again.
            if (!isHasSDCard) {
                throw new Exception("创建文件失败!");
            }
            // Reached only when external storage reports MEDIA_MOUNTED.
            saveBitmapFile(cachebmp,type);
        } catch (Exception e) {
            e.printStackTrace();
            iv_guanbi.setVisibility(View.VISIBLE);
            tv_fenxiang.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 把bitmap写入SD卡中
     */
    public void saveBitmapFile(Bitmap bitmap, String type){
        File file=new File(savePath);//将要保存图片的路径
        try {
            // The stream is closed in finally even if compress throws; FileOutputStream throws
            // FileNotFoundException, an IOException, when the file cannot be created.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }

            // For any other type the file is written, but the controls stay hidden and nothing is
            // shared.
            if(type.equals("1")){
                iv_guanbi.setVisibility(View.VISIBLE);
                tv_fenxiang.setVisibility(View.VISIBLE);
                shareWebWx(false);
            }

        } catch (IOException e) {
            e.printStackTrace();
            iv_guanbi.setVisibility(View.VISIBLE);
            tv_fenxiang.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将当前控件生成位图
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's current laid-out size; Bitmap.createBitmap throws
        // IllegalArgumentException when either size is 0, as it is before layout.
        int w = v.getWidth();
        int h = v.getHeight();
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Places the view at the origin so draw paints it into the bitmap from its top-left
        // corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    /**
     * 分享到微信
     * @param isPengyou ：是否为朋友圈
     */
    private void shareWebWx(boolean isPengyou) {

        // The in-memory bitmap is shared, not the saved file.
        WXImageObject imgObj = new WXImageObject(cachebmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every share uses the same transaction id, "shareImg2".
        req.transaction = "shareImg"+"2";
        req.message = msg;
        if (isPengyou) {
            // 分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        // MyApplication.iWxApi must be set up before any share reaches this call.
        MyApplication.iWxApi.sendReq(req);
    }


}
