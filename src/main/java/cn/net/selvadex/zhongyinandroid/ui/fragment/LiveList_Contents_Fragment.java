/*
 * Shows the video lessons of a live course as a checkable list, counts how many are selected, and
 * on the buy button opens a bottom sheet for choosing a payment method. The response bean arrives
 * through the setter before the view exists. initListener builds the adapter from its liveVideo
 * list, shows either the list container or the text view, and wires the select-all box and the row
 * taps. Both of these write the shared counter seclectedNum and the adapter's isSelected map. The
 * popup reads the counter only once, when its view is built.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Live_Contents_Checked_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.bean.TeacherRoomResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

/**
 * 直播详情详情内容
 */
public class LiveList_Contents_Fragment extends BaseFragment_Live_Item_Detail_Fragment implements View.OnClickListener {
    private View view;
    private Button buy;
    private TextView num;
    private ListView listview;
    /**
     * Number of lessons currently selected. Row taps move it by one, and select-all sets it to the
     * list size or to 0. It is shown in num and copied into the payment sheet.
     */
    int seclectedNum = 0;
    private TextView sum_price;
    private CheckBox all_class;
    private TextView textView;
    Response_Live_Detail mResponse;
    RelativeLayout relativeLayout;
    private SlideFromBottomPopup slideFromBottomPopup;
    private Live_Contents_Checked_Adapter<Response_Live_Detail.DataBean.LiveVideoBean> adapter;

    /**
     * Must be called before onCreateView, since initListener dereferences mResponse.data at once.
     */
    public void setmResponse(Response_Live_Detail bean) {
        mResponse = bean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = View.inflate(liveActivity, R.layout.fragment_live_content, null);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.content);
        listview = (ListView) view.findViewById(R.id.content_listview);
        textView = (TextView) view.findViewById(R.id.text);
        num = (TextView) view.findViewById(R.id.num);
        sum_price = (TextView) view.findViewById(R.id.sum_price);
        buy = (Button) view.findViewById(R.id.buy);
        all_class = (CheckBox) view.findViewById(R.id.all_class);

        initListener();
        return view;
    }

    private void initListener() {
        // The adapter is created before the null check. That check only decides which of the list
        // container and the text view is visible.
        adapter = new Live_Contents_Checked_Adapter<>(mResponse.data.liveVideo, liveActivity);
        if (mResponse.data.liveVideo == null) {
            relativeLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        all_class.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking marks every row selected and sets the counter to the list size, so 5
                // lessons give 5. Unchecking clears every row and resets the counter to 0,
                // dropping any picks made one by one.
                if (b == true) {
                    adapter.initDateSeSelected();
                    adapter.notifyDataSetChanged();
                    seclectedNum = mResponse.data.liveVideo.size();
                } else {
                    adapter.initDate();
                    adapter.notifyDataSetChanged();
                    seclectedNum = 0;
                }
                num.setText(String.valueOf(seclectedNum));
            }
        });
        buy.setOnClickListener(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Response_Live_Detail.DataBean.TeacherBean teacher = mResponse.data.teacher;
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                CheckBox check = (CheckBox) view.findViewById(R.id.class_checked);
                // Toggles the tapped row: a selected row is cleared and the counter goes down,
                // otherwise the row is set and the counter goes up. With 2 selected, tapping a
                // selected row leaves 1. The select-all box is not updated here.
                if (adapter.isSelected.get(position)) {
                    seclectedNum--;
                    num.setText(String.valueOf(seclectedNum));
                    // The row's own checkbox is set directly so the change shows at once, while
                    // the isSelected map keeps the state per position for the adapter.
                    check.setChecked(false);
                    adapter.isSelected.put(position, false);
                    adapter.setIsSelected(adapter.isSelected);
                } else {
                    check.setChecked(true);
                    seclectedNum++;
                    num.setText(String.valueOf(seclectedNum));
                    adapter.isSelected.put(position, true);
                    adapter.setIsSelected(adapter.isSelected);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                // A new sheet is built on every press, so it shows the selection count as it
                // stands at that moment.
                slideFromBottomPopup = new SlideFromBottomPopup(liveActivity);
                slideFromBottomPopup.showPopupWindow();
                break;
        }
    }



    /**
     * Bottom payment sheet. bindEvent runs right after super(context) and uses viewHolder, which
     * only getPopupView assigns, so it relies on the base constructor having already built the
     * popup view.
     */
    class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {
        /**
         * false means WeChat and true means Alipay. It starts as false, which matches the pressed
         * WeChat image set in ViewHolder.
         */
        boolean payType = false;
        private View popupView;
        private ViewHolder viewHolder;

        public SlideFromBottomPopup(Activity context) {
            super(context);
            bindEvent();
        }

        private void bindEvent() {
            viewHolder.join_vip.setOnClickListener(this);
            viewHolder.pay_ali.setOnClickListener(this);
            viewHolder.pay_weixin.setOnClickListener(this);
            viewHolder.pay_buy.setOnClickListener(this);
            viewHolder.pay_close.setOnClickListener(this);

        }


        @Override
        protected Animation getShowAnimation() {
            return getTranslateAnimation(500, 0, 300);
        }

        @Override
        protected View getClickToDismissView() {
            return popupView.findViewById(R.id.click_to_dismiss);
        }

        @Override
        public View getPopupView() {
            // Each call inflates a fresh layout and replaces popupView and viewHolder.
            // getClickToDismissView and getAnimaView then look up their views in this layout.
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_slide_from_bottom_pay, null);

            viewHolder = new ViewHolder(popupView);
            // A snapshot of the count: later selection changes in the list do not reach an open
            // sheet.
            viewHolder.selected_classes_num.setText(String.valueOf(seclectedNum));
            // The discount box starts checked with dark text. The listener below turns both
            // discount labels grey when it is unchecked and dark again when it is rechecked.
            viewHolder.discount.setChecked(true);
            viewHolder.discount.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            viewHolder.discount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        viewHolder.discount.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                        viewHolder.my_discount.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                    } else {
                        viewHolder.discount.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                        viewHolder.my_discount.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                    }
                }
            });

            return popupView;
        }

        @Override
        public View getAnimaView() {
            return popupView.findViewById(R.id.popup_anima);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pay_close:
                    dismiss();
                    break;
                case R.id.pay_weixin:
                    payType = false;
                    // Swaps the two images so that only the chosen method looks pressed. The
                    // Alipay case does the reverse.
                    viewHolder.pay_weixin.setImageResource(R.drawable.zy02_pay_weixin_press);
                    viewHolder.pay_ali.setImageResource(R.drawable.zy02_pay_alipay);
                    break;
                case R.id.pay_ali:
                    payType = true;
                    viewHolder.pay_weixin.setImageResource(R.drawable.zy02_pay_weixin);
                    viewHolder.pay_ali.setImageResource(R.drawable.zy02_pay_alipay_press);
                    break;
                case R.id.pay_buy:
                    // Buying only shows a toast and leaves the sheet open.
                    MyToast.show(MyApplication.appContext, "暂未开通");
                    break;
            }
        }

    }

    /**
     * Looks up the payment sheet's views once so the popup's methods can reach them without
     * repeated findViewById calls.
     */
    class ViewHolder {
        public View rootView;
        public TextView pay_class_name;
        public ImageView pay_close;
        public TextView pay_course_name;
        public RelativeLayout join_vip;
        public ImageView pay_weixin;
        public ImageView pay_ali;
        public TextView pay_sum_price;
        public Button pay_buy;
        public LinearLayout popup_pay;
        private CheckBox discount;
        public TextView my_discount;
        public TextView selected_classes_num;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.pay_class_name = (TextView) rootView.findViewById(R.id.pay_class_name);
            this.pay_close = (ImageView) rootView.findViewById(R.id.pay_close);
            this.pay_course_name = (TextView) rootView.findViewById(R.id.pay_course_name);
            this.join_vip = (RelativeLayout) rootView.findViewById(R.id.join_vip);
            this.pay_weixin = (ImageView) rootView.findViewById(R.id.pay_weixin);
            // The WeChat option is drawn as pressed from the start, in line with payType starting
            // as false.
            pay_weixin.setImageResource(R.drawable.zy02_pay_weixin_press);
            this.pay_ali = (ImageView) rootView.findViewById(R.id.pay_ali);
            this.pay_sum_price = (TextView) rootView.findViewById(R.id.pay_sum_price);
            this.pay_buy = (Button) rootView.findViewById(R.id.pay_buy);
            this.popup_pay = (LinearLayout) rootView.findViewById(R.id.popup_pay);
            discount = (CheckBox) rootView.findViewById(R.id.discount);
            my_discount = (TextView) rootView.findViewById(R.id.my_discount);
            selected_classes_num = (TextView) rootView.findViewById(R.id.selected_classes_num);
        }
    }

    /**
     * Turns an OkHttp response into a TeacherRoomResponse by reading the whole body as a string
     * and parsing it as JSON with Gson. Concrete subclasses still have to supply the result and
     * error callbacks.
     */
    public abstract class TeacherRoomResponseCallback extends Callback<TeacherRoomResponse> {
        @Override
        public TeacherRoomResponse parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp body can be read only once, so the string is parsed directly and not read
            // again.
            String string = response.body().string();
            return new Gson().fromJson(string, TeacherRoomResponse.class);
        }
    }


}
