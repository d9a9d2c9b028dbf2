/*
 * Shows one practice question from a ListBean and grades the first option the user taps. The bean
 * and the question's position must be set before the view is created. initpage then binds the
 * views, loads the question and answer images, and uses the type code to choose which answer parts
 * are visible and how the options are filled. Grading compares the trimmed answer with the trimmed
 * option text and adds one to a correct count kept in shared preferences. When this question's
 * position equals the stored total, it shows a summary dialog that resets both stored counters.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Answer_SoundBase;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 文字题直播详情界面
 */

public class AnswerFragment_Tab extends BaseFragment implements View.OnClickListener {

    public TextView q_title;
    public ImageView q_image;
    public TextView a_a;
    public TextView a_b;
    public TextView a_c;
    public TextView a_d;
    public ImageView img_a;
    public ImageView img_b;
    public ImageView img_c;
    public ImageView img_d;
    public LinearLayout q_mp3;
    public RadioGroup a_group;
    public LinearLayout options;
    public ImageView an_img_a;
    public ImageView an_img_b;
    public ImageView an_img_c;
    public ImageView an_img_d;
    public LinearLayout answer;
    public ImageView answer_img;
    public TextView answer_text;
    public Button play_mp3;
    public ScrollView scroll_view;
    //题目解析
    public TextView q_explain;
    /**
     * The question shown. It must be set through setListBean before onCreateView, because initpage
     * reads it directly, and its details must hold at least four entries.
     */
    Response_Answer_SoundBase.DataBean.ListBean listBean;

    public void setListBean(Response_Answer_SoundBase.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    /**
     * Position of this question in the set. Grading compares it with the total stored under
     * CountNum to decide whether this is the last question.
     */
    public int countNum;
    /**
     * Kept so the summary dialog's button listener can dismiss it.
     */
    public AlertDialog show;

    public AnswerFragment_Tab() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the root of the layout are not
        // applied.
        final View inflate = inflater.inflate(R.layout.item_soundbase, null);
        // Must run before the listener setup below, because initpage is what assigns all the view
        // fields.
        initpage(inflate, listBean);
        // Option icons and option texts share this fragment as listener, and onClick maps each
        // icon and text pair to the same option index.
        img_a.setOnClickListener(this);
        img_b.setOnClickListener(this);
        img_c.setOnClickListener(this);
        img_d.setOnClickListener(this);
        a_a.setOnClickListener(this);
        a_b.setOnClickListener(this);
        a_c.setOnClickListener(this);
        a_d.setOnClickListener(this);
        q_image.setOnClickListener(this);
        answer_img.setOnClickListener(this);
        return inflate;
    }


    private void initpage(View view, Response_Answer_SoundBase.DataBean.ListBean listBean) {
        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        play_mp3 = (Button) view.findViewById(R.id.play_mp3);
        play_mp3.setOnClickListener(this);
        q_title = (TextView) view.findViewById(R.id.q_title);
        q_image = (ImageView) view.findViewById(R.id.q_image);
        a_a = (TextView) view.findViewById(R.id.a_a);
        a_b = (TextView) view.findViewById(R.id.a_b);
        a_c = (TextView) view.findViewById(R.id.a_c);
        a_d = (TextView) view.findViewById(R.id.a_d);
        img_a = (ImageView) view.findViewById(R.id.img_a);
        img_b = (ImageView) view.findViewById(R.id.img_b);
        img_c = (ImageView) view.findViewById(R.id.img_c);
        img_d = (ImageView) view.findViewById(R.id.img_d);
        q_mp3 = (LinearLayout) view.findViewById(R.id.q_mp3);
        options = (LinearLayout) view.findViewById(R.id.options);
        an_img_a = (ImageView) view.findViewById(R.id.an_img_a);
        an_img_b = (ImageView) view.findViewById(R.id.an_img_b);
        an_img_c = (ImageView) view.findViewById(R.id.an_img_c);
        an_img_d = (ImageView) view.findViewById(R.id.an_img_d);
        answer = (LinearLayout) view.findViewById(R.id.answer);
        answer_img = (ImageView) view.findViewById(R.id.answer_img);
        answer_text = (TextView) view.findViewById(R.id.answer_text);
        //题目解析
        q_explain = (TextView) view.findViewById(R.id.q_explain);

        // The relative image path is also stored as the view's tag, so code holding only the view
        // can read which image it shows.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.img, q_image, ImageLoaderOptions.fadein_options);
        q_image.setTag(listBean.img);
        //答案图片
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.answer, answer_img, ImageLoaderOptions.fadein_options);
        q_title.setText(listBean.title);
        answer_text.setText("答案:" + listBean.answer);

        //题目解析
        q_explain.setText("解析:" + listBean.analysis);

        // Type codes 4 to 6 only fill the options and keep the layout's default visibility. Code 7
        // shows the text answer, 8 shows only the answer image with no options, and 9 and 10 show
        // options with the answer image. Any other code leaves the option views unfilled.
        switch (listBean.type) {
            case "4":
                initQA(listBean);
                break;
            case "5":
                initQA(listBean);
                break;
            case "6":
                initQA(listBean);
                break;
            case "7":
                answer_text.setVisibility(View.VISIBLE);
                answer_img.setVisibility(View.GONE);
                options.setVisibility(View.VISIBLE);
                initQA(listBean);
                break;
            case "8":
                options.setVisibility(View.GONE);
                answer_text.setVisibility(View.GONE);
                answer_img.setVisibility(View.VISIBLE);
                break;
            case "9":
                answer_text.setVisibility(View.GONE);
                answer_img.setVisibility(View.VISIBLE);
                options.setVisibility(View.VISIBLE);
                initQA(listBean);
                break;
            case "10":
                answer_text.setVisibility(View.GONE);
                answer_img.setVisibility(View.VISIBLE);
                options.setVisibility(View.VISIBLE);
                initQA(listBean);
                break;
        }

    }

    /**
     * Fills the four options from details[0..3]. If the first entry contains "data", all four are
     * treated as image paths loaded into the option images, and the texts keep only the letters.
     * Otherwise the entries become the option texts, e.g. "A. " plus "apple".
     */
    private void initQA(Response_Answer_SoundBase.DataBean.ListBean listBean) {
        if (listBean.details.get(0).contains("data")) {
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.details.get(0), an_img_a, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.details.get(1), an_img_b, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.details.get(2), an_img_c, ImageLoaderOptions.fadein_options);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.details.get(3), an_img_d, ImageLoaderOptions.fadein_options);
            a_a.setText("A. ");
            a_b.setText("B. ");
            a_c.setText("C. ");
            a_d.setText("D. ");
        } else {
            a_a.setText("A. " + listBean.details.get(0));
            a_b.setText("B. " + listBean.details.get(1));
            a_c.setText("C. " + listBean.details.get(2));
            a_d.setText("D. " + listBean.details.get(3));
        }
    }

    /**
     * 题目正确答案
     */
    private void showRight(Response_Answer_SoundBase.DataBean.ListBean listBean) {

        // Marks every option whose trimmed text equals the trimmed answer, so duplicate matching
        // options all get the right icon. E.g. answer " B" matches option "B " at index 1 and
        // img_b is marked. If none match, nothing is marked.
        if (listBean.answer.trim().equals(listBean.details.get(0).trim())) {
            img_a.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
        }
        if (listBean.answer.trim().equals(listBean.details.get(1).trim())) {
            img_b.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
        }
        if (listBean.answer.trim().equals(listBean.details.get(2).trim())) {
            img_c.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
        }
        if (listBean.answer.trim().equals(listBean.details.get(3).trim())) {
            img_d.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
        }
    }

    /**
     * 是否已作答
     */
    boolean IsSelected;

    /**
     * Handles both the option letter views and the option icons. Only the first option click per
     * fragment instance is graded, because IsSelected is set before grading and never reset. Clicks
     * on q_image, answer_img or play_mp3 return early and do not consume that single chance.
     */
    @Override
    public void onClick(View v) {
        int clickedId = v.getId();
        if (clickedId == R.id.q_image || clickedId == R.id.answer_img || clickedId == R.id.play_mp3) {
            return;
        }
        //限制一题只能点击一次
        if (!IsSelected) {
            IsSelected = true;
            final ArrayList<String> urlListImg = new ArrayList<>();
            if (urlListImg.size() != 0) {
                urlListImg.clear();
            }
            // Each option has a letter view and an icon view. Both ids fall through to the same
            // branch, which uses that option's index into details.
            switch (v.getId()) {
                case R.id.img_a:
                case R.id.a_a:
                    // If correct, the stored counter is increased first and then the tapped icon
                    // gets the right mark. If wrong, the tapped icon gets the wrong mark and
                    // showRight marks the matching option.
                    if (listBean.answer.trim().equals(listBean.details.get(0).trim())) {
                        right();
                        img_a.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
                    } else {
                        img_a.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
                        showRight(listBean);
                    }
                    // The explanation is revealed after any answer, right or wrong.
                    q_explain.setVisibility(View.VISIBLE);
                    break;
                case R.id.img_b:
                case R.id.a_b:
                    if (listBean.answer.trim().equals(listBean.details.get(1).trim())) {
                        right();
                        img_b.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
                    } else {
                        img_b.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
                        showRight(listBean);
                    }
                    q_explain.setVisibility(View.VISIBLE);
                    break;
                case R.id.img_c:
                case R.id.a_c:
                    if (listBean.answer.trim().equals(listBean.details.get(2).trim())) {
                        right();
                        img_c.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
                    } else {
                        img_c.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
                        showRight(listBean);
                    }
                    q_explain.setVisibility(View.VISIBLE);
                    break;
                case R.id.img_d:
                case R.id.a_d:
                    if (listBean.answer.trim().equals(listBean.details.get(3).trim())) {
                        right();
                        img_d.setImageDrawable(getResources().getDrawable(R.drawable.a_right));
                    } else {
                        img_d.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
                        showRight(listBean);
                    }
                    q_explain.setVisibility(View.VISIBLE);
                    break;
            }

            // The end of the set is reached when this question's position equals the stored total.
            // With no total stored, getCount returns 0, so only a countNum of 0 would match. E.g.
            // a stored total of 10 and a countNum of 10 show the dialog after this answer, and the
            // point for this question is already included because right() ran above.
            int counts = getCount();
            if (countNum == counts) {
                SharedPreferences sp = getActivity().getSharedPreferences("RightNum", Context.MODE_PRIVATE);
                int rightNum = sp.getInt("num", 0);
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setMessage("你答对了" + rightNum + "道题!");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both counters are cleared with commit, which writes synchronously, so
                        // the next set starts from zero.
                        getActivity().getSharedPreferences("RightNum", Context.MODE_PRIVATE).edit().clear().commit();
                        getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE).edit().clear().commit();
                        AnswerFragment_Tab.this.show.dismiss();
                    }
                });
                // Not cancelable, so the counters are reset only through the positive button.
                alertDialog.setCancelable(false);
                show = alertDialog.show();
            }
        }
    }

    /**
     * 获取直播课可练习题目总数
     */
    private int getCount() {
        // Reads the total stored under CountNum, or 0 when none has been stored.
        SharedPreferences sp = getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE);
        return sp.getInt("countnum", 0);
    }

    private void right() {
        // Read, increment, write with commit: a stored 3 becomes 4. A missing value counts as 0,
        // so the first correct answer stores 1.
        SharedPreferences sp = getActivity().getSharedPreferences("RightNum", Context.MODE_PRIVATE);
        int rightNum = sp.getInt("num", 0);
        sp.edit().putInt("num", ++rightNum).commit();
    }

    private int counts() {
        // Increments the stored total and returns the new value because of the pre-increment, e.g.
        // a stored 0 becomes 1 and 1 is returned.
        SharedPreferences sp = getActivity().getSharedPreferences("CountNum", Context.MODE_PRIVATE);
        int count = sp.getInt("countnum", 0);
        sp.edit().putInt("countnum", ++count).commit();
        return count;
    }

}
