/*
 * Fragment that shows the current user's course page and switches between two layouts depending on
 * whether the stored user type is "0". When its view is created it binds the views, shows a
 * progress dialog, sends one GET request carrying the stored id, type and token, and wires the
 * list adapters and click listeners. A valid JSON reply is parsed with Gson into MyCourseBean and
 * fills the profile and score labels, the class list (mList, shared with ClassXinxiAdapter) and
 * the bespoke entries. Values kept from that reply (score, expire_score, price, time, last_time,
 * mCus_id) are later sent as extras when clicks open other activities.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.ClassXinxiAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.UnBaomingAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyCourseBean;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomProgressDialog;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.itheima.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：    我的课程页
 */

public class MyCourseFragment extends Fragment implements View.OnClickListener {
    /**
     * Raw score string from the response; it stays null until a reply arrives, so a click before
     * then sends a null "sort" extra.
     */
    private String score;//积分
    @BindView(R.id.tv_jifen_course)
    TextView mTvJifenCourse;
    @BindView(R.id.tv_jifen_uncourse)
    TextView mTvJifenUncourse;

    private View mRootView;
    /**
     * Expiring score from the response, forwarded under the "expire_score" key together with
     * score.
     */
    private String expire_score;
    @BindView(R.id.tv_shichang1)
    TextView tvShichang1;
    @BindView(R.id.tv_shichang2)
    TextView tvShichang2;
    @BindView(R.id.tv_shichang3)
    TextView tvShichang3;
    @BindView(R.id.tv_jtime)
    TextView tvJtime;
    @BindView(R.id.tv_ztime)
    TextView tvZtime;
    @BindView(R.id.tv_ytime)
    TextView tvYtime;
    @BindView(R.id.iv_bg_course)
    ImageView mIvBgCourse;
    @BindView(R.id.iv_chengzhang_course)
    ImageView mIvChengzhangCourse;
    @BindView(R.id.tv_duihuan_course)
    TextView mTvDuihuanCourse;
    @BindView(R.id.ll_paihang1)
    LinearLayout llPaihang1;
    @BindView(R.id.ll_paihang2)
    LinearLayout llPaihang2;
    @BindView(R.id.ll_paihang3)
    LinearLayout llPaihang3;
    @BindView(R.id.ll_shichang_course)
    LinearLayout llShichangCourse;
    @BindView(R.id.iv_head_course)
    CustomRoundView mIvHeadCourse;
    @BindView(R.id.tv_name_course)
    TextView mTvNameCourse;
    @BindView(R.id.tv_year_course)
    TextView mTvYearCourse;
    @BindView(R.id.iv_sex_course)
    ImageView mIvSexCourse;
    @BindView(R.id.tv_phone_course)
    TextView mTvPhoneCourse;
    @BindView(R.id.tv_school_course)
    TextView mTvSchoolCourse;
    @BindView(R.id.ly_name_course)
    LinearLayout mLyNameCourse;
    @BindView(R.id.iv_xinxi_course)
    ImageView mIvXinxiCourse;
    @BindView(R.id.ly_imagelist_course)
    LinearLayout mLyImagelistCourse;
    @BindView(R.id.ll_yuyue_course)
    LinearLayout mLlYuyueCourse;
    @BindView(R.id.rl_xinxi_course)
    RelativeLayout mRlXinxiCourse;
    @BindView(R.id.iv_chengzhang_uncourse)
    ImageView mIvChengzhangUncourse;
    @BindView(R.id.ly_chengzhang_uncourse)
    LinearLayout mLyChengzhangUncourse;
    @BindView(R.id.tv_duihuan_uncourse)
    TextView mTvDuihuanUncourse;
    @BindView(R.id.iv_back_course)
    ImageView mIvBackCourse;
    @BindView(R.id.rl_uncourse)
    RelativeLayout mRlUncourse;
    @BindView(R.id.lv_unbaoming)
    MyListView mLvUnbaoming;
    @BindView(R.id.rl_jiazai)
    RelativeLayout mRlJiazai;
    @BindView(R.id.ly_jiaofei_course)
    LinearLayout mLyJiaofeiCourse;
    @BindView(R.id.tv_jiangjin_course)
    TextView tvJiangjinCourse;
    @BindView(R.id.tv_jiangjin_duihuan_course)
    TextView tvJiangjinDuihuanCourse;
    @BindView(R.id.iv_paihang)
    ImageView ivPaihang;
    @BindView(R.id.rl_paihang)
    RelativeLayout rlPaihang;
    @BindView(R.id.ll_uncourse)
    LinearLayout llUncourse;
    @BindView(R.id.ll_fenbei_course)
    LinearLayout llFenbei;
    private String mSort;
    /**
     * Customer id from the response, set only in the non-"0" branch of setXinxiView and sent as
     * "cus_id" when a class row is clicked.
     */
    private String mCus_id;
    private Unbinder bind;
    /**
     * Formatted t_time value, sent as "time" when the ranking area is clicked.
     */
    private String time;
    /**
     * Raw integral string from the response, sent as "price" to MyJiangJinActivity even when it is
     * null.
     */
    private String price;
    private UnBaomingAdapter unBaomingAdapter;
    /**
     * Views inside the item_unbaoming_head layout; setListView assigns them and the response
     * callback fills them for type "0" users.
     */
    private ImageView mIv_head1_unbaoming;
    private TextView mTv_renshu1;
    private TextView mTv_cla_name2;
    private TextView mTv_cla_name1;
    private TextView mTv_renshu2;
    private ImageView mIv_head2_unbaoming;
    /**
     * Created and shown in initDlg; the success path of the response callback is the only place
     * that dismisses it.
     */
    private CustomProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_mycourse, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built on mList before the request goes out, so the callback only has to
        // append rows and notify it.
        classXinxiAdapter = new ClassXinxiAdapter(getActivity(), mList);
        lvXinxiCourse.setAdapter(classXinxiAdapter);
        initDlg();
        // The reply is asynchronous, so setListView and setIntent below still run before it
        // arrives and the header views exist when the callback writes into them.
        requestData();
        setIntent();
        setListView();
        setListener();
        // Type "0" shows the unregistered layout with a remote background and no ranking area; any
        // other type shows the registered info layout with a local background.
        if (SPUserInfoUtils.getType().equals("0")) {//未注册
            mRlUncourse.setVisibility(View.VISIBLE);
            mRlXinxiCourse.setVisibility(View.GONE);
            mLvUnbaoming.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://web.example/gywl/weChat/img/nonmember.png").into(mIvBgCourse);
            rlPaihang.setVisibility(View.GONE);
        }else {//注册用户
            mRlUncourse.setVisibility(View.GONE);
            mRlXinxiCourse.setVisibility(View.VISIBLE);
            mLvUnbaoming.setVisibility(View.GONE);
            mIvBgCourse.setImageResource(R.drawable.bg_course);
        }

    }

    /**
     * Shows the loading dialog right away so it covers the page while requestData is pending.
     */
    private void initDlg() {
        dialog = new CustomProgressDialog(getActivity(), "正在加载中", R.drawable.frame, R.style.CustomProgressDialog);
        dialog.show();
    }

    /**
     * Every listener is this fragment, so all taps are routed through onClick and told apart by
     * view id.
     */
    private void setListener() {
        mTvDuihuanCourse.setOnClickListener(this);
        mTvDuihuanUncourse.setOnClickListener(this);
        mLyJiaofeiCourse.setOnClickListener(this);
        mIvChengzhangCourse.setOnClickListener(this);
        mLlYuyueCourse.setOnClickListener(this);
        mIvChengzhangUncourse.setOnClickListener(this);
        mLyChengzhangUncourse.setOnClickListener(this);
        mIvBackCourse.setOnClickListener(this);
        llShichangCourse.setOnClickListener(this);
        tvJiangjinDuihuanCourse.setOnClickListener(this);
        llFenbei.setOnClickListener(this);
        llUncourse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Several ids open the same screen with the same extras: all four MyFenBeiActivity cases
        // send score as "sort" plus expire_score.
        switch (v.getId()) {
            case R.id.iv_back_course:
                getActivity().finish();
                break;
            case R.id.ll_uncourse:
                Intent intent9 = new Intent(getActivity(), MyFenBeiActivity.class);
                intent9.putExtra("sort", score);
                intent9.putExtra("expire_score", expire_score);
                startActivity(intent9);
                break;
            case R.id.tv_duihuan_uncourse:
                Intent intent_uncourse = new Intent(getActivity(), MyFenBeiActivity.class);
                intent_uncourse.putExtra("sort", score);
                intent_uncourse.putExtra("expire_score", expire_score);
                startActivity(intent_uncourse);
                break;
            case R.id.ly_chengzhang_uncourse:
                Intent intent5 = new Intent(getActivity(), MyYuYueActivity.class);
                startActivity(intent5);
                break;
            case R.id.iv_chengzhang_uncourse:
                // This image only shows a toast and opens no screen.
                MyToast.show(MyApplication.appContext,"敬请期待");
                break;
            // time and last_time are filled only in the registered branch of setXinxiView, so for
            // type "0" users both extras are null.
            case R.id.ll_shichang_course:
                Intent intent7 = new Intent(getActivity(), PaiHangBangActivity.class);
                intent7.putExtra("time", time);
                intent7.putExtra("last_time", last_time);
                startActivity(intent7);
                break;
            case R.id.ll_fenbei_course:
                Intent intent8 = new Intent(getActivity(), MyFenBeiActivity.class);
                intent8.putExtra("sort", score);
                intent8.putExtra("expire_score", expire_score);
                startActivity(intent8);
                break;
            case R.id.tv_duihuan_course:
                Intent intent = new Intent(getActivity(), MyFenBeiActivity.class);
                intent.putExtra("sort", score);
                intent.putExtra("expire_score", expire_score);
                startActivity(intent);
                break;
            case R.id.ll_yuyue_course:
                Intent intent6 = new Intent(getActivity(), MyYuYueActivity.class);
                startActivity(intent6);
                break;
            // The two bonus views fall through to one case, so both open MyJiangJinActivity with
            // the same "price" extra.
            case R.id.ly_jiaofei_course://奖金
            case R.id.tv_jiangjin_duihuan_course://奖金兑换
                Intent intent_jiangjin = new Intent(getActivity(), MyJiangJinActivity.class);
                intent_jiangjin.putExtra("price", price);
                startActivity(intent_jiangjin);
                break;
            case R.id.iv_chengzhang_course:
                Intent intent4 = new Intent(getActivity(), MyChengZhangActivity.class);
                startActivity(intent4);
                break;
            default:
                break;
        }

    }



    /**
     * Rows are appended on each successful reply and are never cleared in this code.
     */
    private List<MyCourseBean.DataBean.ClassInfoBean> mList = new ArrayList<>();
    /**
     * Shared with UnBaomingAdapter, so the adapter sees whatever the callback adds here once it is
     * notified.
     */
    private List<MyCourseBean.DataBean.BespokeBean> mBespokeList = new ArrayList<>();
    private ClassXinxiAdapter classXinxiAdapter;

    /**
     * Sends the stored oa_id, type and accesstoken as query parameters; everything the page shows
     * comes from the single reply to this call.
     */
    private void requestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=getinfo")
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            // Nothing happens on failure, so the dialog and mRlJiazai are hidden only on the
            // success path below.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                // Only a reply that JsonValidator accepts is parsed; any other reply leaves the
                // page as it is and the dialog open.
                if (jsonValidator.validate(response.toString())) {
                    MyCourseBean classBean = new Gson().fromJson(
                            response.toString(), MyCourseBean.class);
                    // Profile and score data are optional; when list is null the labels keep their
                    // layout defaults.
                    MyCourseBean.DataBean.ListBean listBean = classBean.getData().getList();
                    if (listBean != null)
                        setXinxiView(listBean);
                    List<MyCourseBean.DataBean.ClassInfoBean> infoList = classBean.getData().getClass_info();
                    if (infoList != null) {
                        // Appending then calling notifyDataSetChanged makes the class list redraw
                        // with the new rows.
                        mList.addAll(infoList);
                        classXinxiAdapter.notifyDataSetChanged();
                    }
                    List<MyCourseBean.DataBean.BespokeBean> bespokeList = classBean.getData().getBespoke();
                    if (bespokeList != null) {
                        // For type "0" the two header slots read indexes 0 and 1, so this path
                        // expects at least two bespoke entries; with fewer, get throws
                        // IndexOutOfBoundsException. The image URL is built by putting the server
                        // base path in front of the relative img value.
                        if (SPUserInfoUtils.getType().equals("0")) {
                            mBespokeList.addAll(bespokeList);
                            Glide.with(getActivity()).load("http://203.0.113.10/gywl/" +
                                    mBespokeList.get(0).getImg())
                                    .into(mIv_head1_unbaoming);
                            Glide.with(getActivity()).load("http://203.0.113.10/gywl/" +
                                    mBespokeList.get(1).getImg())
                                    .into(mIv_head2_unbaoming);
                            mTv_cla_name1.setText(mBespokeList.get(0).getTitle());
                            mTv_cla_name2.setText(mBespokeList.get(1).getTitle());
                            mTv_renshu1.setText(mBespokeList.get(0).getNumber() + "人已参与");
                            mTv_renshu2.setText(mBespokeList.get(1).getNumber() + "人已参与");
                            // Needed because mBespokeList, which the list adapter reads, has just
                            // grown.
                            unBaomingAdapter.notifyDataSetChanged();
                        } else {
                            // Registered users get one inflated row per entry instead of the list
                            // and header.
                            setYuyueView(bespokeList);
                        }
                    }
                    // The dialog and loading layout are hidden only after a valid reply, whether
                    // or not each section was present.
                    dialog.dismiss();
                    mRlJiazai.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the labels from the profile part of the reply. Type "0" only sets the score labels,
     * while other types also set the avatar, personal details, times and bonus. Score falls back
     * to zero, so "120" shows as "120分贝" and null shows as "0分贝".
     */
    private void setXinxiView(MyCourseBean.DataBean.ListBean listBean) {
        if (SPUserInfoUtils.getType().equals("0")) {//未注册
            score = listBean.getScore();
            expire_score = listBean.getExpire_score();
            if (score!=null){
                mTvJifenCourse.setText(score + "分贝");
                mTvJifenUncourse.setText(score + "分贝");
            }else {
                mTvJifenCourse.setText("0"+"分贝");
                mTvJifenUncourse.setText("0"+"分贝");
            }
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.my_head_default);
            // The avatar is requested only when a uid is stored. Its path comes from
            // GetHeadImgUtils and is added to the avatar base URL, and my_head_default shows until
            // the image loads.
            if (SPUserInfoUtils.getUid()!=null){
                Glide.with(MyApplication.appContext)
                        .load("http://203.0.113.10/gywl/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid()))
                        .apply(options)
                        .into(mIvHeadCourse);
            }
            mTvNameCourse.setText(listBean.getCus_name());
            mTvYearCourse.setText(listBean.getCus_age() + "岁");
            mTvPhoneCourse.setText(listBean.getCus_tel());
            mTvSchoolCourse.setText(listBean.getCus_store());
            mCus_id = listBean.getCus_id();
            // Only "1" picks iv_nan; any other value picks iv_nv.
            if (SPUserInfoUtils.getSex().equals("1")) {
                mIvSexCourse.setImageResource(R.drawable.iv_nan);
            } else {
                mIvSexCourse.setImageResource(R.drawable.iv_nv);
            }
            // t_time is taken as seconds and scaled to milliseconds before formatting, so "1500"
            // becomes 1500000. A non-numeric or null value makes Long.valueOf throw
            // NumberFormatException.
            tvJtime.setText("" + Utils.formatTimes(Long.valueOf(Long.valueOf(listBean.getT_time()) * 1000)));
            // The same t_time conversion and the last_time conversion are kept as strings for the
            // ranking click.
            time = Utils.formatTimes(Long.valueOf(listBean.getT_time()) * 1000);
            last_time = Utils.formatTimes(Long.valueOf(listBean.getLast_time()) * 1000);
            tvZtime.setText("" + Utils.formatTimes(Long.valueOf(Long.valueOf(listBean.getZ_time()) * 1000)));
            tvYtime.setText("" + Utils.formatTimes(Long.valueOf(Long.valueOf(listBean.getY_time()) * 1000)));
            score = listBean.getScore();
            expire_score = listBean.getExpire_score();
            if (score!=null){
                mTvJifenCourse.setText(score + "分贝");
                mTvJifenUncourse.setText(score + "分贝");
            }else {
                mTvJifenCourse.setText("0"+"分贝");
                mTvJifenUncourse.setText("0"+"分贝");
            }
            //奖金
            price = listBean.getIntegral();
            if (listBean.getIntegral()!=null){
                tvJiangjinCourse.setText(listBean.getIntegral()+"元");
            }else {
                tvJiangjinCourse.setText("0.00元");
            }
        }
    }

    /**
     * Formatted last_time from the response, sent as "last_time" to PaiHangBangActivity.
     */
    private String last_time;

    /**
     * Inflates one item_appointment_kids row per entry and appends it to mLyImagelistCourse
     * without clearing it, so a second call would add another set of rows.
     */
    private void setYuyueView(List<MyCourseBean.DataBean.BespokeBean> bespoke_data) {
        for (int i = 0; i < bespoke_data.size(); i++) {
            // With a null parent the row's own root layout params are dropped, and addView gives
            // it the container's default params.
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_appointment_kids, null);
            RoundedImageView img = (RoundedImageView) view.findViewById(R.id.kid_img);
            TextView name = (TextView) view.findViewById(R.id.kid_c_name);
            name.setText(bespoke_data.get(i).getTitle());
            TextView num = (TextView) view.findViewById(R.id.kid_c_num);
            num.setText(bespoke_data.get(i).getNumber() + "人已参与");

            // This path loads large_img as given, without the base-path prefix used for img in the
            // type "0" branch.
            ImageLoader.getInstance().displayImage(bespoke_data.get(i).getLarge_img(), img,
                    ImageLoaderOptions.fadein_options);
            // The anonymous listener can only capture an effectively final value, so the loop
            // index is copied for each row.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid", bespoke_data.get(finalI).getId());
                    intent.putExtra("cname", bespoke_data.get(finalI).getTitle());

                    startActivity(intent);
                }
            });

            mLyImagelistCourse.addView(view);
            //预约之间的间距
            Space space = new Space(getActivity());
            space.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(getActivity
                    (), 5f), 0));

            view.setTag(R.id.next);
        }
    }

    /**
     * Inflates the header layout and keeps references to its image and text views for the response
     * callback. It also attaches UnBaomingAdapter to mLvUnbaoming and sets click handlers that
     * open MyCourseYuyueNewActivity.
     */
    private void setListView() {
        View view = View.inflate(getActivity(), R.layout.item_unbaoming_head, null);
        mIv_head1_unbaoming = (ImageView) view.findViewById(R.id.iv_head1_unbaoming);
        mIv_head2_unbaoming = (ImageView) view.findViewById(R.id.iv_head2_unbaoming);
        mTv_cla_name1 = (TextView) view.findViewById(R.id.tv_cla_name1);
        mTv_cla_name2 = (TextView) view.findViewById(R.id.tv_cla_name2);
        mTv_renshu1 = (TextView) view.findViewById(R.id.tv_renshu1);
        mTv_renshu2 = (TextView) view.findViewById(R.id.tv_renshu2);
        unBaomingAdapter = new UnBaomingAdapter(getActivity(), mBespokeList);
        mLvUnbaoming.setAdapter(unBaomingAdapter);
        mLvUnbaoming.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyCourseYuyueNewActivity.class);
                // position is used directly as an index into mBespokeList, the same list the
                // adapter displays.
                intent.putExtra("cid", mBespokeList.get(position).getId());
                intent.putExtra("cname", mBespokeList.get(position).getTitle());
                startActivity(intent);
            }
        });
        // The header images always open entries 0 and 1 and send only "cid", with no "cname"
        // unlike the list rows.
        mIv_head1_unbaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyCourseYuyueNewActivity.class);
                intent.putExtra("cid", mBespokeList.get(0).getId());
                startActivity(intent);
            }
        });
        mIv_head2_unbaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyCourseYuyueNewActivity.class);
                intent.putExtra("cid", mBespokeList.get(1).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * List of the user's classes, filled from mList through classXinxiAdapter.
     */
    @BindView(R.id.lv_xinxi_course)
    MyListView lvXinxiCourse;

    /**
     * Chooses the detail screen for a tapped class row. Both targets get the same extras,
     * including the stored type and the mCus_id saved from the reply.
     */
    private void setIntent() {
        lvXinxiCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice rests on the last character of is_curriculum: "1" or "11" open
                // MyBankeActivity, while "0" or "10" open My1v1Activity. A null value throws
                // NullPointerException here.
                if (mList.get(position).getIs_curriculum().endsWith("1")) {
                    Intent intent = new Intent(getActivity(), MyBankeActivity.class);
                    intent.putExtra("single_id", mList.get(position).getSingle_id());
                    intent.putExtra("is_curriculum", mList.get(position).getIs_curriculum());
                    intent.putExtra("cus_id", mCus_id);
                    // The hour count is turned into a String so the extra has the same type in
                    // both branches.
                    intent.putExtra("single_hours_count", String.valueOf(mList.get(position).getSingle_hours_count()));
                    intent.putExtra("type", SPUserInfoUtils.getType());
                    intent.putExtra("single_curriculum", mList.get(position).getSingle_curriculum());
                    intent.putExtra("photo", mList.get(position).getTeacher_photo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), My1v1Activity.class);
                    intent.putExtra("single_id", mList.get(position).getSingle_id());
                    intent.putExtra("is_curriculum", mList.get(position).getIs_curriculum());
                    intent.putExtra("cus_id", mCus_id);
                    intent.putExtra("single_hours_count", String.valueOf(mList.get(position).getSingle_hours_count()));
                    intent.putExtra("type", SPUserInfoUtils.getType());
                    intent.putExtra("single_curriculum", mList.get(position).getSingle_curriculum());
                    intent.putExtra("photo", mList.get(position).getTeacher_photo());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view hierarchy is torn
        // down.
        bind.unbind();
    }
}
