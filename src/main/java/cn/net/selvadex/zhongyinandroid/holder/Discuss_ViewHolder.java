/*
 * Renders one discussion post: author, title, time, counters and avatar, plus a body decoded from
 * Base64-encoded JSON. The body holds nodes of three kinds. Text nodes become a 40-character
 * preview, and image nodes fill a grid of up to nine thumbnails, three per row. A video node
 * instead shows one video tile, using the first image as its cover. Favourite taps toggle a local
 * flag only. Like taps update a list of liked positions in AppGlobal shared across holders and
 * post the like to the server, undoing it if the request fails.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.DataBean_UP;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.JsonUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class Discuss_ViewHolder extends BaseViewHolder<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean>
        implements View.OnClickListener {

    private Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean mData;
    /**
     * Row position copied from AppGlobal.mPosition on each bind. It is the key stored in
     * AppGlobal.mSelectedPosition for liked rows.
     */
    private int mPosition;
    private ViewHolder viewHolder;
    boolean dianzan = false;
    boolean zhuanfa = false;
    /**
     * Favourite state for the bound item, kept only in this holder and reset to false on every
     * bind.
     */
    boolean shoucang = false;
    boolean pinglun = false;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.appContext, R.layout.item_discuss, null);
        viewHolder = new ViewHolder(view);
        // Listeners are attached once here, not per bind, because onClick reads mData and
        // mPosition, which bindData refreshes.
        setListener();
        return view;
    }

    @Override
    public void bindData(Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean data) {
        mData = data;
        // The position comes from the shared global at bind time, so the caller must set
        // AppGlobal.mPosition before calling bindData for the like state to key on the right row.
        mPosition = AppGlobal.mPosition;
        viewHolder.name.setText(data.subtitle);
        //讲师名字
        viewHolder.title.setText(data.title);
        //活动主题或者内容标题
        viewHolder.time.setText(DateUtils.formatTimesTampDate(new Date(Long.valueOf(data.time) * 1000)));
        //互动时间
        viewHolder.content.setText(data.intro);
        //互动文字内容
        viewHolder.pinglun_times.setText(data.comments);
        viewHolder.dianzan_times.setText(data.praise);
        viewHolder.favourite_times.setText(data.like);
        // Resetting the flag and the heart icon together keeps the icon in step with shoucang when
        // the holder is bound to a new item.
        shoucang = false;
        changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
        viewHolder.zhuanfa_times.setText(data.readnum);
        String s = "http://203.0.113.1/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(data.uid);
        Glide.with(MyApplication.appContext).load(s).into(viewHolder.image);
        String strdetails = data.details;
        // details is Base64 text. Its decoded bytes become a String in the default charset and are
        // parsed as a JSON list of DataBean_UP nodes.
        byte[] b = Base64.decode(strdetails, Base64.DEFAULT);
        String s1 = new String(b);
        ArrayList<DataBean_UP> nodeList_send = (ArrayList<DataBean_UP>) JsonUtil
                .parseJsonToList(s1, new TypeToken<List<DataBean_UP>>() {
                }.getType());
        ArrayList<String> nodeList_send2 = new ArrayList<>();
        ArrayList<String> nodeList_send4 = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        // Type "1" text nodes are concatenated in order, type "2" nodes are image paths, and type
        // "4" nodes mark a video. Nodes of other types are ignored.
        for (int i = 0; i < nodeList_send.size(); i++) {
            DataBean_UP dataBean_up = nodeList_send.get(i);
            if ("1".equals(dataBean_up.type)) {
                stringBuilder.append(dataBean_up.content);
            }
            if ("2".equals(dataBean_up.type)) {
                nodeList_send2.add(dataBean_up.content);
            }
            if ("4".equals(dataBean_up.type)) {
                nodeList_send4.add(dataBean_up.content);
            }
        }

        // The preview keeps at most 40 chars. A 55-char text shows its first 40, and a 12-char
        // text shows whole.
        if (stringBuilder.length() >= 40) {
            String substring = stringBuilder.toString().substring(0, 40);
            viewHolder.content.setText(substring);
        } else {
            viewHolder.content.setText(stringBuilder.toString());
        }

        if (nodeList_send2.size() == 0 && nodeList_send4.size() == 0) {
            viewHolder.image_content.setVisibility(View.GONE);
        }

        // Earlier children are cleared before adding new ones; otherwise a rebind would stack
        // thumbnails from the previous item.
        viewHolder.image_content.removeAllViews();
        // Any video node takes precedence over the image grid. Exactly one video tile is added
        // however many video nodes exist, and the first image node, if present, becomes its cover.
        if (nodeList_send4.size() != 0) {
            viewHolder.image_content.setVisibility(View.VISIBLE);
            View inflate = View.inflate(MyApplication.appContext, R.layout.item_discuss_video, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image_screen);
            if (nodeList_send2.size() != 0) {
                Glide.with(MyApplication.appContext).load("http://203.0.113.1/gywl/" + nodeList_send2.get(0)).into(imageView);
            }
            viewHolder.image_content.addView(inflate);
            nodeList_send4.clear();
        } else {
            SharedPreferences sharedPreferences = MyApplication.appContext
                    .getSharedPreferences("Width", Activity.MODE_PRIVATE);
            // The screen width is read from the "Width" preferences, defaulting to 400, minus 20.
            // Each cell is a third of that: a stored 1080 gives 1060, so cells are 353 px square.
            int windowWidth = sharedPreferences.getInt("windowWidth", 400) - 20;
            LinearLayout linearLayout = null;
            for (int i = 0; i < nodeList_send2.size(); i++) {
                // At most nine images are shown. The tenth and later paths are skipped.
                if (i == 9) {
                    break;
                }
                viewHolder.image_content.setVisibility(View.VISIBLE);
                ImageView iv = new ImageView(MyApplication.appContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth / 3, windowWidth / 3);
                iv.setLayoutParams(layoutParams);
                // Every third image (i = 0, 3, 6) starts a new horizontal row added to
                // image_content, so seven images make rows of 3, 3 and 1. A row's first image has
                // no left padding, and the others get 3 dp on all sides.
                if (i % 3 == 0) {
                    linearLayout = new LinearLayout(MyApplication.appContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(layoutParams1);
                    linearLayout.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3), 0, 0);
                    iv.setPadding(0, DensityUtil.dip2px(MyApplication.appContext, 3),
                            DensityUtil.dip2px(MyApplication.appContext, 3),
                            DensityUtil.dip2px(MyApplication.appContext, 3));
                    viewHolder.image_content.addView(linearLayout);
                } else {
                    iv.setPadding(DensityUtil.dip2px(MyApplication.appContext, 3),
                            DensityUtil.dip2px(MyApplication.appContext, 3),
                            DensityUtil.dip2px(MyApplication.appContext, 3),
                            DensityUtil.dip2px(MyApplication.appContext, 3));
                }
                Glide.with(MyApplication.appContext).load("http://203.0.113.1/gywl/" + nodeList_send2.get(i)).into(iv);
                // linearLayout is never null here because i = 0 always creates the first row
                // before any image is added.
                linearLayout.addView(iv);
            }
            nodeList_send2.clear();
        }
    }

    private void setListener() {
        viewHolder.image.setOnClickListener(this);
        viewHolder.dianzan_times.setOnClickListener(this);
        viewHolder.zhuanfa_times.setOnClickListener(this);
        viewHolder.favourite_times.setOnClickListener(this);

    }

    /**
     * Posts the like for the given post id with the user's token, module "6" and type "2".
     * position and item are captured at call time so a late error can tell whether this holder
     * still shows the same post.
     */
    private void requestZan(String id) {
        final int position = mPosition;
        final Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean item = mData;
        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=mark&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("module", "6")
                .addParams("type", "2")
                .addParams("pid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Removes the position as an Integer object, so the entry is matched by
                        // value rather than treated as a list index.
                        AppGlobal.mSelectedPosition.remove(Integer.valueOf(position));
                        // The icon and count are rolled back only if the holder still shows the
                        // same item. Otherwise, only the shared liked list is corrected.
                        if (mData == item) {
                            changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                            int i = Integer.parseInt(viewHolder.dianzan_times.getText().toString());
                            viewHolder.dianzan_times.setText("" + (i - 1));
                        }
                    }

                    // On success nothing changes, so the optimistic update made in onClick stands.
                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favourite_times:
                // The count is parsed from the view's current text and moved by one. Text that is
                // not an integer makes parseInt throw. No request is sent, so this toggle lasts
                // only until the next bind.
                if (!shoucang) {
                    changDrawable(R.drawable.zy02_home_heart_check, viewHolder.favourite_times);
                    String string = viewHolder.favourite_times.getText().toString();
                    int i = Integer.parseInt(string);
                    viewHolder.favourite_times.setText("" + (i + 1));
                } else {
                    changDrawable(R.drawable.zy02_home_heart, viewHolder.favourite_times);
                    String string = viewHolder.favourite_times.getText().toString();
                    int i = Integer.parseInt(string);
                    viewHolder.favourite_times.setText("" + (i - 1));
                }
                shoucang = !shoucang;
                break;
            case R.id.dianzan_times:
                // The tag holds the row position as an Integer, so contains checks the shared list
                // by value. Unliked rows are added, marked pressed, counted up by one and sent to
                // the server.
                viewHolder.dianzan_times.setTag(mPosition);
                if (!AppGlobal.mSelectedPosition.contains(viewHolder.dianzan_times.getTag())) {
                    AppGlobal.mSelectedPosition.add(mPosition);
                    changDrawable(R.drawable.zy02_zan_press, viewHolder.dianzan_times);
                    String string = viewHolder.dianzan_times.getText().toString();
                    int i = Integer.parseInt(string);
                    viewHolder.dianzan_times.setText("" + (i + 1));
                    requestZan(mData.id);
                } else {
                    // Every matching entry is removed and counts down by one. The loop keeps
                    // running after a removal, so a following entry shifted into index i is not
                    // checked in that pass.
                    for (int i = 0; i < AppGlobal.mSelectedPosition.size(); i++) {
                        // compare by value, not by Integer identity
                        if (AppGlobal.mSelectedPosition.get(i) == (int) viewHolder.dianzan_times.getTag()) {
                            AppGlobal.mSelectedPosition.remove(i);
                            changDrawable(R.drawable.zy02_zan, viewHolder.dianzan_times);
                            String string = viewHolder.dianzan_times.getText().toString();
                            int j = Integer.parseInt(string);
                            viewHolder.dianzan_times.setText("" + (j - 1));
                        }
                    }
                }
                break;
        }
    }

    /**
     * The drawable is placed on the left of the text. setBounds is required because
     * setCompoundDrawables uses the bounds as given, and a drawable without bounds would not be
     * drawn at its size.
     */
    private void changDrawable(int drawableId, TextView textView) {
        Drawable nav_down = MyApplication.appContext.getResources().getDrawable(drawableId);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(),
                nav_down.getMinimumHeight());
        textView.setCompoundDrawables(nav_down, null, null, null);
    }

    /**
     * 封装的ViewHolder控件对象，不需要重复findViewById
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView image;
        public TextView name;
        public TextView time;
        public TextView title;
        public TextView content;
        public LinearLayout image_content;
        public TextView zhuanfa_times;
        public TextView dianzan_times;
        public TextView pinglun_times;
        public TextView favourite_times;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.content = (TextView) rootView.findViewById(R.id.content);
            this.image_content = (LinearLayout) rootView.findViewById(R.id.image_content);
            this.zhuanfa_times = (TextView) rootView.findViewById(R.id.zhuanfa_times);
            this.dianzan_times = (TextView) rootView.findViewById(R.id.dianzan_times);
            this.pinglun_times = (TextView) rootView.findViewById(R.id.pinglun_times);
            this.favourite_times = (TextView) rootView.findViewById(R.id.favourite_times);
        }
    }
}
