/*
 * Fills a list of lesson-day rows that a teacher scores and comments on. One inflated view per
 * position is kept in a map instead of recycling convertView, so each row's typed text and star
 * ratings survive scrolling. getView fills date, times, hour counts and scores from the row's
 * bean, switches between editable inputs and read-only text by the row's state, and then binds
 * listeners. The listeners hand nothing back to the caller; they write into static collections on
 * AppGlobal keyed by position (five score maps, plus a comment list and map) or into the single
 * AppGlobal.tesk string. The task field is debounced through a Handler, so AppGlobal.tesk updates
 * 800 ms after typing stops.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.bean.ScoreBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarView;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 老师评分列表适配器
 */
public class MyTeacherPingfenAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Holds the caller's list by reference and is replaced in the constructor, so a null argument
     * makes getCount throw.
     */
    private
    List<CalenderInfoBean.DataBean.DayInfoBean> mList=new ArrayList<>();

    private
    List<ScoreBean> mScoreBeanList = new ArrayList<>();
    /**
     * Maps each position to its one inflated row. Entries are added in getView and never removed,
     * so the map grows to the number of positions shown.
     */
    HashMap<Integer,View> lmap = new HashMap<>();
    private BiaoYangAdapter biaoYangAdapter;

    /**
     * Shared holder reference that getView reassigns on every call. The listeners capture the
     * final local copy instead, so they keep pointing at their own row after a later call changes
     * this field.
     */
    private
    ViewHolder ViewHolder;
    public MyTeacherPingfenAdapter(Context context, List<CalenderInfoBean.DataBean.DayInfoBean> day_info) {
        mContext = context;
         mList = day_info;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null and 0 for every position; rows are told apart only by position, which is also
     * the key used in the AppGlobal maps.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


//记录课时

    private List<Integer> mJiluList = new ArrayList<>();

    /**
     * The task EditText whose text changed most recently; the TextWatcher writes it and mHandler
     * reads it when the delayed message arrives.
     */
    private EditText mTaskEdit;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter; it reacts only to what == 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                // Reads the task field of the row whose text changed last.
                AppGlobal.tesk = mTaskEdit.getText().toString();
            }
        }
    };
    /**
     * Posted by the TextWatcher with a delay; it only sends message 1, so the read of mTaskEdit
     * happens in handleMessage on the handler's thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A position is inflated once, and its cached view is returned on every later call
        // whatever convertView holds; the holder travels in the view's tag.
        if (lmap.get(position)==null) {

             view = View.inflate(mContext, R.layout.item_yipingjia_bottom_teacher, null);
             ViewHolder=new ViewHolder(view);
            view.setTag(ViewHolder);
            lmap.put(position,view);
        } else {
            view = lmap.get(position);
            ViewHolder = (ViewHolder) view.getTag();
        }
        //本行的视图
        final ViewHolder holder = ViewHolder;
      // State 1 means already scored: the input areas and their labels are hidden, the stored
      // comment and homework texts are shown, and the five bars are made unclickable. Every other
      // state shows the inputs. Both branches set every flag because a cached row is rebound each
      // time and its state may have changed since.
      if (mList.get(position).getState()==1){
          //已评价
          ViewHolder.ly_pingjia_student.setVisibility(View.GONE);
          ViewHolder.ly_task_student.setVisibility(View.GONE);
          ViewHolder.tv12.setVisibility(View.GONE);
          ViewHolder.tv13.setVisibility(View.GONE);
          ViewHolder.tv_content_ypingjia.setVisibility(View.VISIBLE);
          ViewHolder.tv_zuoye_ypingjia.setVisibility(View.VISIBLE);
          ViewHolder.ratingTotal_1.setClickable(false);
          ViewHolder.ratingTotal_2.setClickable(false);
          ViewHolder.ratingTotal_3.setClickable(false);
          ViewHolder.ratingTotal_4.setClickable(false);
          ViewHolder.ratingTotal_5.setClickable(false);
      }else {
          ViewHolder.ly_pingjia_student.setVisibility(View.VISIBLE);
          ViewHolder.ly_task_student.setVisibility(View.VISIBLE);
          ViewHolder.tv12.setVisibility(View.VISIBLE);
          ViewHolder.tv13.setVisibility(View.VISIBLE);
          ViewHolder.tv_content_ypingjia.setVisibility(View.GONE);
          ViewHolder.tv_zuoye_ypingjia.setVisibility(View.GONE);
          ViewHolder.ratingTotal_1.setClickable(true);
          ViewHolder.ratingTotal_2.setClickable(true);
          ViewHolder.ratingTotal_3.setClickable(true);
          ViewHolder.ratingTotal_4.setClickable(true);
          ViewHolder.ratingTotal_5.setClickable(true);
      }

        if (position == mList.size() - 1) {
            ViewHolder.ly_null_bottom_teacher.setVisibility(View.GONE);
        } else {
            ViewHolder.ly_null_bottom_teacher.setVisibility(View.GONE);
        }


        ViewHolder.tv_cla_name1.setText(mList.get(position).getCla_one_name());
        // getCla_one_time holds epoch seconds as a string; multiplying by 1000 gives the
        // milliseconds Date expects, and a non-numeric string makes Long.valueOf throw
        // NumberFormatException.
        ViewHolder.tv_riqi.setText( DateUtils.formatDefaultDate(new Date(Long.valueOf(mList.get(position).getCla_one_time()) * 1000)));

        // Keeps the first two colon-separated parts of the formatted time, so a value such as
        // 14:30:00 is shown as 14:30; a result without a colon fails at index 1.
        String[] split = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getCla_one_time()) * 1000)).split(":");
        ViewHolder.tv_time1.setText(split[0]+":"+split[1]);
        //加上
        addTime(mList.get(position).getCla_one_time());

        // The end time goes through the same seconds-to-milliseconds step and the same trimming,
        // using getEnd_time.
        String[] split1 = DateUtils.formatTimesDate(new Date(Long.valueOf(mList.get(position).getEnd_time()) * 1000)).split(":");
        ViewHolder.tv_time2.setText(split1[0]+":"+split1[1]);
        ViewHolder.tv_count_class.setText(mList.get(position).getSingle_hours_count());
        // Only an empty string falls back to 暂无; the value must be non-null because equals is
        // called on it, and the same holds for the week count below.
        if (mList.get(position).getSingle_hours().equals("")){
            ViewHolder.tv_wcount_class.setText("暂无");
        }else {

            ViewHolder.tv_wcount_class.setText(mList.get(position).getSingle_hours());
        }
        if (mList.get(position).getWeek_count_num().equals("")){
            ViewHolder.tv_zhou_count.setText("暂无");

        }else {

            ViewHolder.tv_zhou_count.setText(mList.get(position).getWeek_count_num());
        }
        // A null score leaves the bar and label as they were. Otherwise the string is parsed as a
        // float, so "4" gives 4.0 on the bar and the label 4分, and a non-numeric string throws
        // NumberFormatException.
        if (mList.get(position).getScore1()!=null){
            ViewHolder.ratingTotal_1.setRating(Float.parseFloat(mList.get(position).getScore1()));
            ViewHolder.tv_pingfen1_pingjia.setText(mList.get(position).getScore1()+"分");

        }
        if (mList.get(position).getScore2()!=null){
            ViewHolder.ratingTotal_2.setRating(Float.parseFloat(mList.get(position).getScore2()));
            ViewHolder.tv_pingfen2_pingjia.setText(mList.get(position).getScore2()+"分");
        }
        if (mList.get(position).getScore3()!=null){
            ViewHolder.ratingTotal_3.setRating(Float.parseFloat(mList.get(position).getScore3()));
            ViewHolder.tv_pingfen3_pingjia.setText(mList.get(position).getScore3()+"分");


        }
        if (mList.get(position).getScore4()!=null){
            ViewHolder.ratingTotal_4.setRating(Float.parseFloat(mList.get(position).getScore4()));
            ViewHolder.tv_pingfen4_pingjia.setText(mList.get(position).getScore4()+"分");

        }
        if (mList.get(position).getScore5()!=null){
            ViewHolder.ratingTotal_5.setRating(Float.parseFloat(mList.get(position).getScore5()));
            ViewHolder.tv_pingfen5_pingjia.setText(mList.get(position).getScore5()+"分");

        }
        // Both null and empty text show 暂无评价.
        if (mList.get(position).getTask()!=null&&!StringUtils.isEmpty(mList.get(position).getTask())){
            ViewHolder.tv_content_ypingjia.setText(mList.get(position).getTask());
        }else {
            ViewHolder.tv_content_ypingjia.setText("暂无评价");

        }

        //课作业  数组
        if (mList.get(position).getTesk_array().size()!=0){
            if (mList.get(position).getTesk_array().get(0).getText()!=null&&!StringUtils.isEmpty(mList.get(position).getTesk_array().get(0).getText())){
                ViewHolder.tv_zuoye_ypingjia.setText(mList.get(position).getTesk_array().get(0).getText());
            }else {
                ViewHolder.tv_zuoye_ypingjia.setText("暂无作业");
            }
        }




        //星星点击监听

        ViewHolder.ratingTotal_1.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {

                // The float passes through a string and a double before Math.round, which rounds
                // halves up: 3.5f becomes "3.5", then 3.5, then 4, giving the label 4分, while 2.4f
                // becomes 2.
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                String mScore1 = String.valueOf(round);
                holder.tv_pingfen1_pingjia.setText(mScore1+"分");
                AppGlobal.mScore1map.put(position,mScore1);


            }
        });
        // Same rounding as the first bar; the result goes to mScore2map.
        ViewHolder.ratingTotal_2.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                String mScore2 = String.valueOf(round);
                holder.tv_pingfen2_pingjia.setText(mScore2+"分");
                AppGlobal.mScore2map.put(position,mScore2);


            }
        });
        // Same rounding; the result goes to mScore3map.
        ViewHolder.ratingTotal_3.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                String mScore3 = String.valueOf(round);
                holder.tv_pingfen3_pingjia.setText(mScore3+"分");
                AppGlobal.mScore3map.put(position,mScore3);

            }
        });
        // Same rounding; the result goes to mScore4map.
        ViewHolder.ratingTotal_4.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                String mScore4 = String.valueOf(round);
                holder.tv_pingfen4_pingjia.setText(mScore4+"分");
                AppGlobal.mScore4map.put(position,mScore4);


            }
        });
        // Same rounding; the result goes to mScore5map.
        ViewHolder.ratingTotal_5.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                String mScore5 = String.valueOf(round);

                holder.tv_pingfen5_pingjia.setText(mScore5+"分");
                AppGlobal.mScore5map.put(position,mScore5);


            }
        });
        // The keyboard action key copies the comment text to AppGlobal; returning true consumes
        // the action, so the EditText's default action handling does not run.
        ViewHolder.et_pingjia_student.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.d(actionId);
                String s = holder.et_pingjia_student.getText().toString();
                // mEdit is appended on every action or focus loss, so the same text can appear
                // many times, while mEditmap keeps only the latest text for each position.
                AppGlobal.mEdit.add(s);
                AppGlobal.mEditmap.put(position,s);

                return true;
            }
        });
        ViewHolder.et_pingjia_student.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String s = holder.et_pingjia_student.getText().toString();


                // Saves only when focus is lost and at least two characters are typed; a
                // one-character comment is not stored by this path.
                if (!hasFocus && s!=null&& s.length()>1){

                    AppGlobal.mEdit.add(s);
                    AppGlobal.mEditmap.put(position,s);
                }
            }
        });
        // AppGlobal.tesk is one value for the whole list, not per position, so whichever row last
        // fires this action or the debounce below overwrites the others.
        ViewHolder.et_task_student.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //课后任务
                String s = holder.et_task_student.getText().toString();

                    AppGlobal.tesk = s;

                return true;
            }
        });
        ViewHolder.et_task_student.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String s = ViewHolder.et_task_student.getText().toString();


                if (s!=null&& s.length()>1){
                }
            }
        });
        // addTextChangedListener adds rather than replaces, so each bind of the same cached row
        // adds another watcher; they all reset the same delayed runnable, so a pause in typing
        // still leads to one update.
        ViewHolder.et_task_student.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Debounce: each change records this row's field, cancels the pending runnable and
                // reposts it 800 ms ahead. Typing a, b and c 300 ms apart posts three times, but
                // only the last post runs, 800 ms after c, copying "abc" into AppGlobal.tesk.
                mTaskEdit = holder.et_task_student;
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //表扬
        if (mList.get(position).getIs_curriculum().equals("1")){
            // Reached only when is_curriculum is exactly "1"; any other value hides the grid and
            // its label, and a null value makes the equals call throw.
            ViewHolder.gv_biaoyang.setVisibility(View.VISIBLE);
            ViewHolder.tv_biaoyang.setVisibility(View.VISIBLE);
        }else {
            ViewHolder.gv_biaoyang.setVisibility(View.GONE);
            ViewHolder.tv_biaoyang.setVisibility(View.GONE);
        }
        // A new BiaoYangAdapter is built on each bind. With a null or empty praise array, the grid
        // keeps whatever adapter an earlier bind of this cached row gave it.
        if (mList.get(position).getPraise_array()!=null&&mList.get(position).getPraise_array().size()>0){

            biaoYangAdapter = new BiaoYangAdapter(mContext, mList.get(position).getPraise_array());
            ViewHolder.gv_biaoyang.setAdapter(biaoYangAdapter);

        }

        // Returns the view cached for this position, not convertView.
        return view;
    }

    /**
     * Returns the start time plus 45 minutes as HH:mm; for example, a start of 14:30 gives
     * "15:15". The seconds value is converted to milliseconds and used directly.
     */
    private String addTime(String s) {



        // The string is epoch seconds; Long.valueOf throws NumberFormatException on null or
        // non-numeric input.
        Date apptm = new Date(Long.valueOf(s) * 1000);
        apptm.setTime(apptm.getTime() + 45 * 60 * 1000);
        // Formats in the device's default time zone, so the HH:mm text follows the local clock.
        SimpleDateFormat timesFormat = new SimpleDateFormat("HH:mm");
        return timesFormat.format(apptm);


    }

    /**
     * Holds the views of one inflated row, looked up once in the constructor so later binds of the
     * cached row skip the search.
     */
    class ViewHolder {
        public LinearLayout ly_null_bottom_teacher;
        public TextView tv_cla_name1;
        public TextView tv_riqi;
        public TextView tv_time1;//开始时间
        public TextView tv_time2;//结束
        public TextView tv_count_class;
        public TextView tv_wcount_class;
        public TextView tv_zhou_count;//周
        public ThreeLevelRatingBarView ratingTotal_1;
        public ThreeLevelRatingBarView ratingTotal_2;
        public ThreeLevelRatingBarView ratingTotal_3;
        public ThreeLevelRatingBarView ratingTotal_4;
        public ThreeLevelRatingBarView ratingTotal_5;
        public TextView tv_pingfen1_pingjia;
        public TextView tv_pingfen2_pingjia;
        public TextView tv_pingfen3_pingjia;
        public TextView tv_pingfen4_pingjia;
        public TextView tv_pingfen5_pingjia;
        public EditText et_pingjia_student;
        public EditText et_task_student;//课后作业
        public LinearLayout ly_ypingjia;
        public TextView tv_yipingjia;
        public LinearLayout ly_wpingjia;
        public TextView tv_content_ypingjia;
        public TextView tv_zuoye_ypingjia;
        public TextView tv12;
        public TextView tv13;
        public LinearLayout ly_pingjia_student;
        public LinearLayout ly_task_student;
        public GridView gv_biaoyang;
        public TextView tv_biaoyang;
        /**
         * Every id must exist in item_yipingjia_bottom_teacher; findViewById returns null for a
         * missing one, and the setters in getView would then throw.
         */
        public ViewHolder(View converView) {
            ly_null_bottom_teacher = converView.findViewById(R.id.ly_null_bottom_teacher);
            tv_cla_name1 = (TextView) converView.findViewById(R.id.tv_cla_name1_pingjia_bottom_teacher);
            tv_riqi = (TextView) converView.findViewById(R.id.tv_riqi_pinglun_bottom_teacher);
            tv_time1 = (TextView) converView.findViewById(R.id.tv_time1_pinglun_bottom_teacher);
            tv_time2 = (TextView) converView.findViewById(R.id.tv_time2_pinglun_bottom_teacher);
            tv_count_class = (TextView) converView.findViewById(R.id.tv_class_count_bottom_teacher);
            tv_wcount_class = (TextView) converView.findViewById(R.id.tv_class_wcount_bottom_teacher);
            tv_zhou_count = (TextView) converView.findViewById(R.id.tv_zhou_count_bottom_teacher);
            ratingTotal_1 = (ThreeLevelRatingBarView) converView.findViewById(R.id.ratingTotal_1);
            ratingTotal_2 = (ThreeLevelRatingBarView) converView.findViewById(R.id.ratingTotal_2);
            ratingTotal_3 = (ThreeLevelRatingBarView) converView.findViewById(R.id.ratingTotal_3);
            ratingTotal_4 = (ThreeLevelRatingBarView) converView.findViewById(R.id.ratingTotal_4);
            ratingTotal_5= (ThreeLevelRatingBarView) converView.findViewById(R.id.ratingTotal_5);
            tv_pingfen1_pingjia= (TextView) converView.findViewById(R.id.tv_pingfen1_pingjia);
            tv_pingfen2_pingjia= (TextView) converView.findViewById(R.id.tv_pingfen2_pingjia);
            tv_pingfen3_pingjia= (TextView) converView.findViewById(R.id.tv_pingfen3_pingjia);
            tv_pingfen4_pingjia= (TextView) converView.findViewById(R.id.tv_pingfen4_pingjia);
            tv_pingfen5_pingjia= (TextView) converView.findViewById(R.id.tv_pingfen5_pingjia);
            et_pingjia_student = (EditText) converView.findViewById(R.id.tv_pingjia_student_bottom_teacher);
            et_task_student = (EditText) converView.findViewById(R.id.et_task);
            ly_ypingjia = converView.findViewById(R.id.ly_yipingjia_pingjia_bottom_teacher);
            tv_yipingjia = converView.findViewById(R.id.tv_yipingjia_pingjia_bottom_teacher);
            ly_wpingjia = converView.findViewById(R.id.ly_wpingjia_bottom_teacher);
            tv_content_ypingjia = converView.findViewById(R.id.tv_content_ypingjia);
            tv_zuoye_ypingjia = converView.findViewById(R.id.tv_zuoye_ypingjia);
            tv12= converView.findViewById(R.id.textView12);
            tv13= converView.findViewById(R.id.textView13);
            ly_pingjia_student= converView.findViewById(R.id.ly_pingjia_student);
            ly_task_student= converView.findViewById(R.id.ly_task_student);
            gv_biaoyang = converView.findViewById(R.id.gv_biaoyang);
            tv_biaoyang = converView.findViewById(R.id.tv_biaoyang);

        }
    }

    private void getXingFenshu() {

    }


}
