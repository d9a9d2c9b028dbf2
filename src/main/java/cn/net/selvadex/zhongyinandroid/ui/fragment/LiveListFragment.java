/*
 * Presents a pull-to-refresh list screen with three sort buttons, whose arrow icons flip on each
 * tap, and a filter label that opens a full-screen popup with three level choices. The fragment is
 * the click listener for the sort buttons, the filter label and the popup's choices, so onClick
 * switches on ids from both layouts. Four boolean fields hold the toggle state of each button, and
 * the radio group's change listener resets the two sort buttons that were not chosen. Tapping a
 * list row opens the detail activity without any extras.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 视频播放列表
 */
public class LiveListFragment extends HomeFragment_Loading implements View.OnClickListener {
    private View view;
    private ViewHolder viewHolder;
    private PopupWindow popupWindow;

    /**
     * Toggle state per sort button: true makes the next tap show the up arrow, false the pressed
     * down arrow. price starts true and the others start false.
     */
    boolean renqi = false;
    boolean time = false;
    boolean price = true;
    boolean quanbu = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        view = View.inflate(mMainActivity, R.layout.fragment_livelist, null);
        viewHolder = new ViewHolder(view);

        // Listeners are attached before the view is returned, so every control responds as soon as
        // it is shown.
        initListener();
        return view;
    }

    /**
     * 初始化所有组件的监听器
     */
    private void initListener() {
        /** 转播列表的条目点击监听 **/
        ListView refreshableView = viewHolder.list_livelist.getRefreshableView();
        // Every row opens the same detail screen; position and id are not passed on.
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                startActivity(new Intent(mMainActivity,
                        Live_Item_Detail_Activity.class));
            }

        });
        viewHolder.price.setOnClickListener(this);
        viewHolder.quanbu.setOnClickListener(this);
        viewHolder.renqi.setOnClickListener(this);
        viewHolder.time.setOnClickListener(this);

        /** 单选按钮组的监听器 **/
        viewHolder.btn_group
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Checking one button turns the other two back to the plain down icon and
                        // resets their flags. price resets to true while renqi and time reset to
                        // false, so a reset price shows the up arrow on its next tap.
                        switch (checkedId) {
                            case R.id.renqi:
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.time);
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.price);
                                time = false;
                                price = true;
                                break;
                            case R.id.time:
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.renqi);
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.price);
                                renqi = false;
                                price = true;
                                break;
                            case R.id.price:
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.time);
                                changDrawable(R.drawable.zy02_livelist_down, viewHolder.renqi);
                                time = false;
                                renqi = false;
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.renqi:
                // Icon and flag move together: with renqi false, a tap shows the pressed down
                // arrow and sets it true, and the next tap shows the up arrow and sets it false.
                if (renqi) {
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.renqi);
                } else {
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.renqi);
                }
                renqi = !renqi;
                break;

            case R.id.time:
                if (time) {
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.time);
                } else {
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.time);
                }
                time = !time;
                break;

            case R.id.price:
                if (price) {
                    changDrawable(R.drawable.zy02_livelist_up, viewHolder.price);
                } else {
                    changDrawable(R.drawable.zy02_livelist_down_press, viewHolder.price);
                }
                price = !price;
                break;
            // The filter label shows the down arrow while its popup is open and passes its current
            // text, so the matching choice is highlighted.
            case R.id.quanbu:
                changDrawable(R.drawable.zy02_xiajiantou, viewHolder.quanbu);
                String str = viewHolder.quanbu.getText().toString();
                showPopup(str);
                break;

            // The popup's ids are handled here because bindEvent registers this fragment as their
            // listener. Each choice sets the label, restores the up arrow and closes the popup.
            case R.id.camera:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);

                MyToast.show(MyApplication.appContext, "全部");

                viewHolder.quanbu.setText("全部");
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.photos:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);

                MyToast.show(MyApplication.appContext, "初级");

                viewHolder.quanbu.setText("初级");
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.cancle:
                changDrawable(R.drawable.zy02_shangjiantou, viewHolder.quanbu);

                MyToast.show(MyApplication.appContext, "考级");

                viewHolder.quanbu.setText("考级");
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * A new full-size, focusable popup is built on every open and placed below the rl header; its
     * content then slides in with the animation from getTranslateAnimation.
     */
    private void showPopup(String str) {
        View view = View.inflate(mMainActivity, R.layout.popup_livelist, null);
        bindEvent(view, str);// 绑定事件
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(viewHolder.rl);

        view.setAnimation(getTranslateAnimation(-10, 1, 500));
    }

    private void bindEvent(View view, String str) {
        if (null != view) {
            view.findViewById(R.id.camera).setOnClickListener(this);
            view.findViewById(R.id.photos).setOnClickListener(this);
            view.findViewById(R.id.cancle).setOnClickListener(this);
            // Only a label that exactly matches one of the three choices gets a red item; any
            // other text highlights none.
            switch (str) {
                case "全部":
                    TextView all = (TextView) view.findViewById(R.id.camera);
                    all.setTextColor(Color.RED);
                    break;
                case "初级":
                    TextView chuji = (TextView) view.findViewById(R.id.photos);
                    chuji.setTextColor(Color.RED);
                    break;
                case "考级":
                    TextView kaoji = (TextView) view.findViewById(R.id.cancle);
                    kaoji.setTextColor(Color.RED);
                    break;
            }

        }
    }

    /**
     * 设置TextView右侧的图标
     */
    private void changDrawable(int id, TextView textView) {
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws with
        // the bounds it is given; the icon goes on the right side.
        Drawable nav_down = getResources().getDrawable(id);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(),
                nav_down.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_down, null);
    }

    @Override
    public void doRequest() {

    }

    /**
     * Despite the parameter names, startX and endX become the vertical from and to deltas, and the
     * horizontal delta stays 0. showPopup's -10, 1, 500 moves the view from 10 pixels up to 1
     * pixel down over half a second, and fill-after keeps it at the end position.
     */
    protected Animation getTranslateAnimation(int startX, int endX, int duration) {
        TranslateAnimation translateAnimation;
        translateAnimation = new TranslateAnimation(0, 0, startX, endX);
        translateAnimation.setDuration(duration);// 时间
        translateAnimation.setFillEnabled(true);//执行完了之后的状态
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /** 持有类 **/
    public static class ViewHolder {
        public View rootView;

        public TextView quanbu;
        public RadioButton renqi;
        public RadioButton time;
        public RadioButton price;
        public RelativeLayout rl;
        public RadioGroup btn_group;
        public PullToRefreshListView list_livelist;

        /**
         * Looks up the main layout's controls once; the popup's ids are looked up separately in
         * bindEvent.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.quanbu = (TextView) rootView.findViewById(R.id.quanbu);
            this.renqi = (RadioButton) rootView.findViewById(R.id.renqi);
            this.time = (RadioButton) rootView.findViewById(R.id.time);
            this.price = (RadioButton) rootView.findViewById(R.id.price);
            this.btn_group = (RadioGroup) rootView.findViewById(R.id.btn_group);
            this.rl = (RelativeLayout) rootView.findViewById(R.id.rl);
            this.list_livelist = (PullToRefreshListView) rootView
                    .findViewById(R.id.list_livelist);
        }

    }
}
