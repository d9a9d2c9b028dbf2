/*
 * Shows a screen where the user picks a two-level category loaded from the server, next to a fixed
 * list of ten level descriptions. On view creation it wires the click listener, fills the list,
 * and starts an asynchronous request. That request's response fills mlist1 with the top-level
 * entries and mlist3 with all their children flattened into one list. Tapping the category row
 * opens a two-column picker built from mlist1 at that moment. The chosen child's title is matched
 * in mlist3 to find an id, which drives a second request that replaces the question lists in
 * AppGlobal and sets CePingGlobal.mJiPosition.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CePing2adapter;
import cn.net.selvadex.zhongyinandroid.bean.CePingTiBean;
import cn.net.selvadex.zhongyinandroid.bean.ZhuanyeCepingBean;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.qqtheme.framework.picker.LinkagePicker;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CePingFragment2 extends Fragment implements View.OnClickListener {
    private View mRootView;
    private Unbinder bind;
    /**
     * Filled by the generated CePingFragment2_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and set back to null on unbind.
     */
    @BindView(R.id.tv_zhuanye_school)
    TextView tvZhuanyeSchool;
    @BindView(R.id.sp_address_school)
    Spinner spAddressSchool;
    @BindView(R.id.ll_zhuanye)
    LinearLayout llZhuanye;
    @BindView(R.id.lv_ceping2)
    ListView lvCeping2;

    /**
     * Title of the second-column item last chosen in the picker.
     */
    private String zhuanye;
    private CePing2adapter cePing2adapter;
    /**
     * Top-level entries in server order; position i here is position i in the picker's first
     * column, so provideSecondData can index it directly.
     */
    private List<ZhuanyeCepingBean.DataBean.ListBean> mlist1 = new ArrayList<>();
    /**
     * Children of every top-level entry appended into one list, used only to look up an id by
     * title; if two groups share a child title, the earlier group's entry wins.
     */
    private List<ZhuanyeCepingBean.DataBean.ListBean.ArrayBean> mlist3 = new ArrayList<>();
    private List<String> mlist2 = new ArrayList<>();
    /**
     * Backing list for the adapter, filled by setAdapter with t10 first and t1 last.
     */
    private List<String> mStrList = new ArrayList<>();

    /**
     * Fixed level descriptions; setAdapter adds them from t10 down to t1, so the list shows the
     * highest level at the top.
     */
    private String t10 = "10级，具有歌唱家、演奏家、作曲家所对应的专业水平，获得过国际比赛大奖。";
    private String t9 = "9级，在同龄人中具有较高水平，获得过省级以上、全国性的比赛的一等奖。";
    private String t8 = "8级，学习音乐多年，可以达到音乐学院考试要求的水平，并且完成度、熟练度在90%以上。";
    private String t7 = "7级，专业方面有偏科，较为突出的科目可以达到考试要求，曾在考级中达到9级以上，较为弱的科目不能达到考试要求。";
    private String t6 = "6级，专业方面没有特别突出的科目，也没有太弱的科目，各方面比较平均，总体属于中上等水平。";
    private String t5 = "5级，总体专业水平属于中等，但在个别科目上存在一定问题，并不能在短时间内提升。";
    private String t4 = "4级，学音乐一年以上，能够完成中等难度曲目，个别部分完成有困难。";
    private String t3 = "3级，学音乐半年以下，专业水平处于初级，备考曲目难度较低。";
    private String t2 = "2级，零基础刚学音乐，识谱还存在困难，不能完成曲目。";
    private String t1 = "1级，没有专门学过音乐，只在中学音乐课上学过。";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_ceping2, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        bind = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the bound views exist here. requestData is asynchronous, so
        // mlist1 may still be empty if the user taps the row before the response arrives; the
        // picker's first column is then empty.
        setListener();
        setAdapter();
        requestData();

    }

    private void setListener() {
        llZhuanye.setOnClickListener(this);
    }

    /**
     * Adds the ten descriptions to the field list in descending order and attaches a new adapter
     * over it.
     */
    private void setAdapter() {
        mStrList.add(t10);
        mStrList.add(t9);
        mStrList.add(t8);
        mStrList.add(t7);
        mStrList.add(t6);
        mStrList.add(t5);
        mStrList.add(t4);
        mStrList.add(t3);
        mStrList.add(t2);
        mStrList.add(t1);

        cePing2adapter = new CePing2adapter(getActivity(), mStrList);
        lvCeping2.setAdapter(cePing2adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhuanye:
                onLinkagePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the four view fields; a second call would throw IllegalStateException
        // from the binding class.
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * Builds a provider that reads mlist1 when the picker asks for data, then shows the picker.
     * The pick callback is what triggers the question request.
     */
    public void onLinkagePicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                // Returning true makes the picker show two columns, which is why provideThirdData
                // returns null.
                return true;
            }

            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();

                // One first-column label per top-level entry, in the same order as mlist1.
                for (int i = 0; i < mlist1.size(); i++) {
                    firstList.add(mlist1.get(i).getTitle());
                }
                return firstList;

            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                ArrayList<String> secondList1 = new ArrayList<>();
                ArrayList<String> secondList2 = new ArrayList<>();
                ArrayList<String> secondList3 = new ArrayList<>();
                ArrayList<String> secondList4 = new ArrayList<>();
                ArrayList<String> secondList5 = new ArrayList<>();
                ArrayList<String> secondList6 = new ArrayList<>();
                ArrayList<String> secondList7 = new ArrayList<>();
                ArrayList<String> secondList8 = new ArrayList<>();
                ArrayList<String> secondList9 = new ArrayList<>();
                if (firstIndex == 0) {
                    for (int i = 0; i < mlist1.get(0).getArray().size(); i++) {
                        secondList1.add(mlist1.get(0).getArray().get(i).getTitle());
                    }
                    return secondList1;
                } else if (firstIndex == 1) {
                    for (int i = 0; i < mlist1.get(1).getArray().size(); i++) {
                        secondList2.add(mlist1.get(1).getArray().get(i).getTitle());
                    }
                    return secondList2;
                } else if (firstIndex == 2) {
                    for (int i = 0; i < mlist1.get(2).getArray().size(); i++) {
                        secondList3.add(mlist1.get(2).getArray().get(i).getTitle());
                    }
                    return secondList3;
                } else if (firstIndex == 3) {
                    for (int i = 0; i < mlist1.get(3).getArray().size(); i++) {
                        secondList4.add(mlist1.get(3).getArray().get(i).getTitle());
                    }
                    return secondList4;
                } else if (firstIndex == 4) {
                    for (int i = 0; i < mlist1.get(4).getArray().size(); i++) {
                        secondList5.add(mlist1.get(4).getArray().get(i).getTitle());
                    }
                    return secondList5;
                } else if (firstIndex == 5) {
                    for (int i = 0; i < mlist1.get(5).getArray().size(); i++) {
                        secondList6.add(mlist1.get(5).getArray().get(i).getTitle());
                    }
                    return secondList6;
                } else if (firstIndex == 6) {
                    for (int i = 0; i < mlist1.get(6).getArray().size(); i++) {
                        secondList7.add(mlist1.get(6).getArray().get(i).getTitle());
                    }
                    return secondList7;
                } else if (firstIndex == 7) {
                    for (int i = 0; i < mlist1.get(7).getArray().size(); i++) {
                        secondList8.add(mlist1.get(7).getArray().get(i).getTitle());
                    }
                    return secondList8;
                } else if (firstIndex == 8) {
                    for (int i = 0; i < mlist1.get(8).getArray().size(); i++) {
                        secondList9.add(mlist1.get(8).getArray().get(i).getTitle());
                    }
                    return secondList9;
                } else {
                    secondList.add("");
                }

                return secondList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }


        };
        LinkagePicker picker = new LinkagePicker(getActivity(), provider);

        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setContentPadding(10, 0);
        // Only the second value is used. The first and third are ignored.
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                zhuanye = second;
                String id = "";
                // Linear search by title; the first match's id is taken. If nothing matches, id
                // stays empty and requestTiData still runs with an empty cid.
                for (int i = 0; i < mlist3.size(); i++) {
                    if (zhuanye.equals(mlist3.get(i).getTitle())) {
                        id = mlist3.get(i).getId();
                        break;
                    }
                }
                tvZhuanyeSchool.setText(zhuanye);
                // Switches the label to black once a real choice replaces the placeholder.
                tvZhuanyeSchool.setTextColor(Color.parseColor("#000000"));

                requestTiData(id);
            }
        });
        picker.show();
    }

    /**
     * GET with the stored access token. On a response with status 1, entries are appended to
     * mlist1 and mlist3 rather than replacing them, so both lists keep whatever they already held.
     */
    private void requestData() {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=information&a=sel_type_z")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String s = response.toString();
                        Logger.json(s);
                        JsonValidator jsonValidator = new JsonValidator();
                        // Parsing only happens when the validator accepts the text; any other
                        // response leaves both lists untouched.
                        if (jsonValidator.validate(s)) {
                            ZhuanyeCepingBean zhuanyeCepingBean = null;
                            Gson gson = new Gson();
                            zhuanyeCepingBean = gson.fromJson(response.toString(), ZhuanyeCepingBean.class);
                            if (zhuanyeCepingBean.getStatus() == 1) {
                                List<ZhuanyeCepingBean.DataBean.ListBean> list1 = zhuanyeCepingBean.getData().getList();
                                mlist1.addAll(list1);
                                // Flattens every group's children into mlist3 so the pick handler
                                // can search one list regardless of which group was chosen.
                                for (int i = 0; i < list1.size(); i++) {
                                    List<ZhuanyeCepingBean.DataBean.ListBean.ArrayBean> array = list1.get(i).getArray();
                                    mlist3.addAll(array);
                                }
                            }
                        }


                    }

                });
    }

    /**
     * Fetches the three question groups for the chosen cid and stores them in AppGlobal lists
     * shared outside this fragment.
     */
    private void requestTiData(String cid) {
        OkHttpUtils.get()
                .url("http://203.0.113.10/gywl/api.php?m=information&a=sel_train")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("cid", cid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {
                            CePingTiBean cePingTiBean = new Gson().fromJson(response.toString(), CePingTiBean.class);
                            if (cePingTiBean.getStatus() == 1) {
                                // A message containing the marker text means there are no
                                // questions. In that case the global lists are left as they were,
                                // and mJiPosition is set to the marker instead of the id.
                                if (!cePingTiBean.getMsg().contains("暂无")) {
                                    List<CePingTiBean.DataBean.QuestionYueBean> question_yue = cePingTiBean.getData().getQuestion_yue();

                                    // Each list is cleared before filling, so a successful fetch
                                    // replaces the previous questions. A null or empty group from
                                    // the server leaves that global list empty.
                                    if (AppGlobal.mYUETI != null) {
                                        AppGlobal.mYUETI.clear();
                                    }
                                    if (question_yue != null && question_yue.size() != 0) {
                                        AppGlobal.mYUETI.addAll(question_yue);
                                    }
                                    List<CePingTiBean.DataBean.QuestionTingBean> question_ting = cePingTiBean.getData().getQuestion_ting();
                                    if (AppGlobal.mTingTI != null) {
                                        AppGlobal.mTingTI.clear();
                                    }
                                    if (question_ting != null && question_ting.size() > 0) {
                                        AppGlobal.mTingTI.addAll(question_ting);
                                    }
                                    List<CePingTiBean.DataBean.QuestionChangBean> question_chang = cePingTiBean.getData().getQuestion_chang();
                                    if (AppGlobal.mChangTI != null) {
                                        AppGlobal.mChangTI.clear();
                                    }
                                    if (question_chang != null && question_chang.size() > 0) {
                                        AppGlobal.mChangTI.addAll(question_chang);
                                    }
                                    // Recorded only after all three lists are refreshed, so
                                    // mJiPosition names the id whose questions are now loaded.
                                    CePingGlobal.mJiPosition = cid;
                                } else {
                                    CePingGlobal.mJiPosition = "暂无";
                                }


                            }

                        }
                    }
                });
    }
}
