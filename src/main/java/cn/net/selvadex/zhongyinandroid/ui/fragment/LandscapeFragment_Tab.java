/*
 * Shows one question of a practice set and scores a single answer to it. The host must call
 * setListBean before the view is built, because onCreateView reads that bean to bind the layout,
 * hide media rows, load images from a fixed server path and fill the four options. Clicks come
 * back to onClick, which counts the click in the "CountNum" preferences and compares the bean's
 * answer with the chosen entry of details. right() or showRight() then records a SimulationBean in
 * the AppGlobal lists, and a correct pick also raises "num" in the "RightNum" preferences.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer_SoundBase;
import cn.net.selvadex.zhongyinandroid.bean.SimulationBean;
import cn.net.selvadex.zhongyinandroid.event.YinjiEvent;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment registers itself as the click listener for the play button, the four option rows
 * and the show-answer text, so every tap on this page is routed through onClick.
 */
public class LandscapeFragment_Tab extends BaseFragment implements View.OnClickListener{

    private int width;
    public LinearLayout answer;
    public LinearLayout q_mp3,mp3_indicator;
    public ImageView one, two, three, an_img_a, an_img_b, an_img_c, an_img_d,answer_img,q_image,answer_in_image,img_a,img_b,img_c,img_d;
    public TextView repetition, standard, aa, bb, cc, dd,answer_text,q_explain,q_title,a_a,a_b,a_c,a_d,Please_listen_to;
    public AlertDialog show;
    public Button play_mp3;
    public LinearLayout default_options,answer_in_image_container,options;
    private LinearLayout ly_a_soundbase, ly_b_soundbase, ly_c_soundbase, ly_d_soundbase;
    public TextView tv_show_answer, tv_xuanze_soundbase;
    public ImageView iv_voice;
    public RelativeLayout rl_ting;
    public AnimationDrawable mAnimation;
    /**
     * Question data for this page, supplied by setListBean; initpage, onClick and the scoring
     * helpers all read it and assume it is non-null.
     */
    Response_Answer_SoundBase.DataBean.ListBean listBean;
    public int countNum;
    /**
     * One-shot latch checked at the top of onClick; once true, further clicks on this page are
     * ignored until the show-answer branch clears it.
     */
    public boolean IsSelected;//默认初始化状态
    /**
     * Record of this page's result, created in onCreateView and filled in by right() or
     * showRight() before being added to the AppGlobal lists.
     */
    private SimulationBean simulationBean;
    /**
     * Zero-based index of this question; the recorded id is mPosition + 1, so position 0 is stored
     * as "1".
     */
    public int mPosition;
    public ScrollView scroll_view;

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    /**
     * Must run before onCreateView, since initpage dereferences the stored bean straight away.
     */
    public void setListBean(Response_Answer_SoundBase.DataBean.ListBean listBeans, int position) {
        this.listBean = listBeans;
        this.mPosition = position;

    }

    public Response_Answer_SoundBase.DataBean.ListBean getListBean(){
        return listBean;
    }

    /**
     * The layout is inflated without a parent. simulationBean is created only after initpage, so
     * it is ready before any click can reach right() or showRight().
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.item_soundbase_landscape, null);
        initpage(inflate, listBean);
        simulationBean = new SimulationBean();

        return inflate;
    }

    /**
     * Binds every view, wires the click listeners, then uses the bean to decide which rows show.
     * It loads the question, middle and answer images and sets the title, answer and analysis
     * texts. It fills the options only for types "1" and "2".
     */
    private void initpage(View inflate, Response_Answer_SoundBase.DataBean.ListBean listBean) {
        scroll_view = (ScrollView) inflate.findViewById(R.id.scroll_view);

        //模拟考公共的布局
        ly_a_soundbase = (LinearLayout) inflate.findViewById(R.id.ly_a_soundbase);
        ly_b_soundbase = (LinearLayout) inflate.findViewById(R.id.ly_b_soundbase);
        ly_c_soundbase = (LinearLayout) inflate.findViewById(R.id.ly_c_soundbase);
        ly_d_soundbase = (LinearLayout) inflate.findViewById(R.id.ly_d_soundbase);
        tv_show_answer = (TextView) inflate.findViewById(R.id.tv_show_answer);
        tv_xuanze_soundbase = (TextView) inflate.findViewById(R.id.tv_xuanze_soundbase);
        iv_voice = (ImageView) inflate.findViewById(R.id.iv_voice_soundbase);
        //语音图片的动画
        iv_voice.setBackgroundResource(R.drawable.voice);
        // The voice image's background is set to the voice drawable on the line above, so it can
        // be cast to AnimationDrawable and kept as mAnimation.
        mAnimation = (AnimationDrawable) iv_voice.getBackground();
        rl_ting = (RelativeLayout) inflate.findViewById(R.id.ly_ting_soundbase);




        q_title = (TextView) inflate.findViewById(R.id.q_title);
        q_image = (ImageView) inflate.findViewById(R.id.q_image);
        a_a = (TextView) inflate.findViewById(R.id.a_a);
        a_b = (TextView) inflate.findViewById(R.id.a_b);
        a_c = (TextView) inflate.findViewById(R.id.a_c);
        a_d = (TextView) inflate.findViewById(R.id.a_d);
        img_a = (ImageView) inflate.findViewById(R.id.img_a);
        img_b = (ImageView) inflate.findViewById(R.id.img_b);
        img_c = (ImageView) inflate.findViewById(R.id.img_c);
        img_d = (ImageView) inflate.findViewById(R.id.img_d);
        //中间音频布局
        q_mp3 = (LinearLayout) inflate.findViewById(R.id.q_mp3);
        mp3_indicator = (LinearLayout) inflate.findViewById(R.id.mp3_indicator);
        answer_in_image_container = (LinearLayout) inflate.findViewById(R.id.answer_in_image_container);
        options = (LinearLayout) inflate.findViewById(R.id.options);
        play_mp3 = (Button) inflate.findViewById(R.id.play_mp3);
        play_mp3.setOnClickListener(this);
        answer_in_image = (ImageView) inflate.findViewById(R.id.answer_in_image);
        an_img_a = (ImageView) inflate.findViewById(R.id.an_img_a);
        an_img_b = (ImageView) inflate.findViewById(R.id.an_img_b);
        an_img_c = (ImageView) inflate.findViewById(R.id.an_img_c);
        an_img_d = (ImageView) inflate.findViewById(R.id.an_img_d);

        //点击事件
        ly_a_soundbase.setOnClickListener(this);
        ly_b_soundbase.setOnClickListener(this);
        ly_c_soundbase.setOnClickListener(this);
        ly_d_soundbase.setOnClickListener(this);
        tv_show_answer.setOnClickListener(this);

        //布局
        answer = (LinearLayout) inflate.findViewById(R.id.answer);
        answer_img = (ImageView) inflate.findViewById(R.id.answer_img);
        answer_text = (TextView) inflate.findViewById(R.id.answer_text);
        q_explain = (TextView) inflate.findViewById(R.id.q_explain);
        answer_text = (TextView) inflate.findViewById(R.id.answer_text);
        q_explain = (TextView) inflate.findViewById(R.id.q_explain);
        standard = (TextView) inflate.findViewById(R.id.standard);
        Please_listen_to = (TextView) inflate.findViewById(R.id.Please_listen_to);
        one = (ImageView) inflate.findViewById(R.id.one);
        two = (ImageView) inflate.findViewById(R.id.two);
        three = (ImageView) inflate.findViewById(R.id.three);
        repetition = (TextView) inflate.findViewById(R.id.repetition);
        aa = (TextView) inflate.findViewById(R.id.aa);
        bb = (TextView) inflate.findViewById(R.id.bb);
        cc = (TextView) inflate.findViewById(R.id.cc);
        dd = (TextView) inflate.findViewById(R.id.dd);
        default_options = (LinearLayout) inflate.findViewById(R.id.default_options);
        // Analysis text is copied into the standard view only when it is non-null and non-blank;
        // otherwise the layout's own text stays.
        if (listBean.analysis != null && !listBean.analysis.equals("")) {
            standard.setText(listBean.analysis
            );
        }
        if (StringUtils.isEmpty(listBean.img)) {
            q_image.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(listBean.mp31)) {
            mp3_indicator.setVisibility(View.GONE);
        }
        // Net effect of the mp3 checks: no mp3 hides the indicator. An mp3 without mp31 shows the
        // indicator but hides standard, one, two, three and repetition. With both set, all of them
        // are shown, which also undoes the hide from the mp31 check above.
        if (StringUtils.isEmpty(listBean.mp3)) {
            mp3_indicator.setVisibility(View.GONE);
        } else {
            mp3_indicator.setVisibility(View.VISIBLE);
            standard.setVisibility(View.GONE);
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            repetition.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(listBean.mp31)) {
                mp3_indicator.setVisibility(View.VISIBLE);
                standard.setVisibility(View.VISIBLE);
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                repetition.setVisibility(View.VISIBLE);
            }
        }
        if (listBean.img1 == null) {
        }
        String type = listBean.type;
        // Type "3" has no options to pick from: the option header and options block are hidden and
        // the show-answer text is offered instead.
        if (type.equals("3")) {
            tv_xuanze_soundbase.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
            tv_show_answer.setVisibility(View.VISIBLE);

        }

        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;


        // Each image path from the bean is appended to the same server base path and loaded
        // asynchronously with the fade-in options. The answer string is also tried as an image
        // path for questions whose answer is a picture.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.img, q_image, ImageLoaderOptions.fadein_options);//题目图片
        ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + listBean.img1, answer_in_image, ImageLoaderOptions.fadein_options);//选择题中间图片
        ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + listBean.answer, answer_img, ImageLoaderOptions.fadein_options);//选择后的图片
        answer_text.setText(listBean.answer); //文字答案
        q_title.setText(listBean.title);
        q_title.setText(listBean.title);
        answer_text.setText("答案:" + listBean.answer);
        // A null analysis is shown as an empty string after the label rather than as the text
        // "null".
        q_explain.setText("解析:" + (listBean.analysis == null ? "" : listBean.analysis));
        // Only types "1" and "2" get their option texts or images from initQA; type "3" and types
        // "4" to "10" leave the option views as the layout defines them.
        switch (type) {
            case "1":
                initQA(listBean);
                break;
            case "2":
                initQA(listBean);
                break;
            case "3":
                break;
            case "4":
            case "5":
            case "6":
            case "7":
            case "9":
            case "10":
            case "8":
                break;
        }
    }

    /**
     * Needs at least four entries in details, read by index 0 to 3 for options A to D.
     */
    public void initQA(Response_Answer_SoundBase.DataBean.ListBean listBean) {
        // The first entry alone decides the mode: if it contains "data", all four entries are
        // treated as image paths, otherwise as option text.
        if (listBean.details.get(0).contains("data")) {
            String s5 = listBean.details.get(3);
            s5.substring(0, s5.length() - 2);
            // Carriage returns and line feeds are stripped from the fourth path before it is
            // appended to the URL. For example, "x.png\r\n" becomes "x.png".
            String url = listBean.details.get(3).replaceAll("\r|\n", "");
            ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + listBean.details.get(0), an_img_a, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + listBean.details.get(1), an_img_b, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + listBean.details.get(2), an_img_c, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage( "http://203.0.113.10/gywl/" + url, an_img_d, ImageLoaderOptions.fadein_options);
            // In image mode the labels hold only the letter, since the option content is the
            // picture beside it.
            a_a.setText("A. ");
            a_b.setText("B. ");
            a_c.setText("C. ");
            a_d.setText("D. ");
        } else {
            // In text mode each label is the letter followed by the matching details entry, e.g.
            // "A. " plus details[0].
            a_a.setText("A. " + listBean.details.get(0));
            a_b.setText("B. " + listBean.details.get(1));
            a_c.setText("C. " + listBean.details.get(2));
            a_d.setText("D. " + listBean.details.get(3));

        }

    }

    /**
     * Called after a wrong pick: records this question as not correct, then marks the right
     * option. It compares the trimmed answer against each of the four trimmed entries and
     * highlights every entry that matches.
     */
    private void showRight(Response_Answer_SoundBase.DataBean.ListBean listBean) {
        simulationBean.setId((mPosition + 1)+"");
        simulationBean.setSelected("false");
        AppGlobal.mSelectedBean.add(simulationBean);
        // Positions from 20 upward are also added to the second list. For example, mPosition 20
        // adds a bean with id "21" to both lists.
        if (mPosition >= 20) {
            AppGlobal.mSelectedBean2.add(simulationBean);
        }
        if (listBean.answer.trim().equals(listBean.details.get(0).trim())) {
            img_a.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
            ly_a_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
        }
        if (listBean.answer.trim().equals(listBean.details.get(1).trim())) {
            img_b.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
            ly_b_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
        }
        if (listBean.answer.trim().equals(listBean.details.get(2).trim())) {
            img_c.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
            ly_c_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
        }
        if (listBean.answer.trim().equals(listBean.details.get(3).trim())) {
            img_d.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
            ly_d_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
        }

    }

    /**
     * Click handler with a one-shot latch: the first click other than play_mp3 sets IsSelected and every later click
     * on this page returns at once, so an option can be answered only once. Only the show-answer
     * text view clears the latch again, letting it be tapped repeatedly.
     */
    @Override
    public void onClick(View v) {

        // A click from play_mp3 leaves the latch false, so playing audio never blocks a later
        // answer. Any other view sets it and lets this click through.
        if (!IsSelected) {
            IsSelected = v.getId() != R.id.play_mp3;
        } else {
            return;
        }

        // counts() runs for every click that passes the latch, including play_mp3, raising the
        // stored "countnum" by one.
        counts();
        ArrayList<String> urlListImg = new ArrayList<String>();

        if(urlListImg.size()!=0){
            urlListImg.clear();
        }
        switch (v.getId()) {
            // For a type "3" question whose answer contains "data", the answer container is shown
            // and the text line hidden; otherwise the container is hidden and the text shown.
            case R.id.show_answer:
                if (listBean.type.equals("3") && listBean.answer.contains("data")) {
                    answer_text.setVisibility(View.GONE);
                    answer.setVisibility(View.VISIBLE);
                } else {
                    answer.setVisibility(View.GONE);
                    answer_text.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping either the label or its row counts as picking option A. A match calls
            // right() and colours the row red; a miss colours it gray and calls showRight() to
            // reveal the correct row.
            case R.id.a_a:
            case R.id.ly_a_soundbase:
                //选择按钮可点击
                EventBus.getDefault().post(new YinjiEvent("true"));
                // Both sides are trimmed here as in showRight(), so an answer that differs only
                // by surrounding whitespace is still scored right.
                if (listBean.answer.trim().equals(listBean.details.get(0).trim())) {
                    right();
                    ly_a_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
                } else {
                    ly_a_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_gray));
                    showRight(listBean);
                }
                break;
            case R.id.a_b:
            case R.id.ly_b_soundbase:
                //选择按钮可点击
                EventBus.getDefault().post(new YinjiEvent("true"));
                if (listBean.answer.trim().equals(listBean.details.get(1).trim())) {
                    right();
                    ly_b_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
                } else {
                    ly_b_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_gray));
                    showRight(listBean);
                }
                break;
            case R.id.a_c:
            case R.id.ly_c_soundbase:
                //选择按钮可点击
                EventBus.getDefault().post(new YinjiEvent("true"));
                if (listBean.answer.trim().equals(listBean.details.get(2).trim())) {
                    right();
                    ly_c_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
                } else {
                    ly_c_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_gray));
                    showRight(listBean);
                }
                break;
            case R.id.a_d:
            case R.id.ly_d_soundbase:
                //选择按钮可点击
                EventBus.getDefault().post(new YinjiEvent("true"));
                if (listBean.answer.trim().equals(listBean.details.get(3).trim())) {
                    right();
                    ly_d_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_red));
                } else {
                    ly_d_soundbase.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_linearlayout_gray));
                    showRight(listBean);
                }
                break;
            // The answer container is always shown. An answer containing "data" is treated as an
            // image, so the picture is shown instead of the text, and the view scrolls to the
            // bottom.
            case R.id.tv_show_answer:
                //查看答案可点击
                EventBus.getDefault().post(new YinjiEvent("true"));
                answer.setVisibility(View.VISIBLE);
                if (listBean.answer.contains("data")) {
                    answer_text.setVisibility(View.GONE);
                    //显示图片
                    answer_img.setVisibility(View.VISIBLE);
                } else {
                    answer_img.setVisibility(View.GONE);
                    answer_text.setVisibility(View.VISIBLE);
                }
                scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                IsSelected = false;
                break;


        }

        int id = getCount();

    }



    /**
     * Maps an answer of "1" to "4" onto the aa to dd views and marks that view as correct. Any
     * other value changes nothing.
     */
    private void showRightDrawable(String answer) {
        switch (answer) {
            case "1":
                setBottomDrawable(true, aa);
                break;
            case "2":
                setBottomDrawable(true, bb);
                break;
            case "3":
                setBottomDrawable(true, cc);
                break;
            case "4":
                setBottomDrawable(true, dd);
                break;
        }
    }

    /**
     * Sets a letter icon on top of the given view, chosen by its id, and a right or wrong mark
     * below it, chosen by flag.
     */
    private void setBottomDrawable(boolean flag, TextView textView) {
        Drawable topDr = null;
        switch (textView.getId()) {
            case R.id.aa:
                topDr = getResources().getDrawable(R.drawable.a);
                break;
            case R.id.bb:
                topDr = getResources().getDrawable(R.drawable.b);
                break;
            case R.id.cc:
                topDr = getResources().getDrawable(R.drawable.c);
                break;
            case R.id.dd:
                topDr = getResources().getDrawable(R.drawable.d);
                break;
        }
        /** 一定要调用Drawable.setBounds()方法,四个参数分别是左上右下坐标. 否则没有效果*/
        topDr.setBounds(0, 0, topDr.getMinimumWidth(), topDr.getMinimumHeight());
        // true selects the zhengque drawable and false the cuowu drawable. Its bounds are set from
        // its minimum size for the same reason as the top icon.
        Drawable bottomDr = null;
        if (flag) {
            bottomDr = getResources().getDrawable(R.drawable.zhengque);
        } else {
            bottomDr = getResources().getDrawable(R.drawable.cuowu);
        }
        bottomDr.setBounds(0, 0, bottomDr.getMinimumWidth(), bottomDr.getMinimumHeight());
        textView.setCompoundDrawables(null, topDr, null, bottomDr);
    }

    /**
     * Returns the stored "countnum", or 0 if nothing has been written yet.
     */
    private int getCount() {
        SharedPreferences sp = getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE);
        return sp.getInt("countnum", 0);
    }



    /**
     * Records this question as answered correctly, into the second list as well from position 20
     * on, and raises the stored correct count.
     */
    private void right() {
        simulationBean.setId((mPosition + 1)+"");
        simulationBean.setSelected("true");
        AppGlobal.mSelectedBean.add(simulationBean);
        if (mPosition >= 20) {
            AppGlobal.mSelectedBean2.add(simulationBean);
        }
        // Read-then-write on "num" with a default of 0. For example, a stored 2 becomes 3; the
        // first correct answer writes 1.
        int n3 = 0;
        SharedPreferences settings2 = getActivity().getSharedPreferences("RightNum", Context.MODE_PRIVATE);
        n3 = settings2.getInt("num", 0);
        getActivity().getSharedPreferences("RightNum", Context.MODE_PRIVATE).edit().putInt("num", n3 + 1).commit();

    }

    /**
     * Increments "countnum" and returns the new value. With a stored 4 it writes and returns 5;
     * with nothing stored it writes 1. commit() saves synchronously before returning.
     */
    private int counts() {
        SharedPreferences sp1 = getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE);
        int id1 = sp1.getInt("countnum", 0);
        id1++;
        getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE).edit().putInt("countnum", id1).commit();
        return id1;
    }
}
