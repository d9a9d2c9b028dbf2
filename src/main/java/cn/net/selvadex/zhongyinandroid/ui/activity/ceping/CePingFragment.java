/*
 * First page of the assessment, where three rows collect a region, an intended city and a target
 * school. The region and city come from a province picker, and the school comes back from
 * SearchActivity. Each value is shown in its row in black and copied into CePingGlobal, where
 * CePingActivity checks it before letting the next button advance. Views are bound in
 * onCreateView, listeners are attached in onViewCreated and the bindings are released in
 * onDestroyView.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.CePingGlobal;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.utils.AddressPickTask;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class CePingFragment extends Fragment implements View.OnClickListener {
    /**
     * Identifies the school search in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;
    @BindView(R.id.tv_address_school)
    TextView tvAddressSchool;
    @BindView(R.id.tv_city_address)
    TextView tvCityAddress;
    @BindView(R.id.tv_yuanxiao_address)
    TextView tvYuanxiaoAddress;
    @BindView(R.id.sp_address_school)
    Spinner spAddressSchool;
    @BindView(R.id.sp_city_school)
    Spinner spCitySchool;
    @BindView(R.id.sp_yuanxiao_school)
    Spinner spYuanxiaoSchool;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_yuanxiao)
    LinearLayout llYuanxiao;
    private View mRootView;
    private Unbinder bind;
    private String areaName;
    private String name;
    private String areaName2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_ceping, container, false);
        // bind keeps the Unbinder so onDestroyView can release the same bindings.
        bind = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();

    }

    private void setListener() {
        llAddress.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llYuanxiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                addressPicker(1);
                break;
            case R.id.ll_city:
                addressPicker(2);
                break;
            case R.id.ll_yuanxiao:
                Intent intent=new Intent(getActivity(),SearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * num picks the row that receives the pick: 1 fills the region, 2 the city, and any other
     * value is ignored. Only the province name is used, and the county column is hidden.
     */
    private void addressPicker(final int num) {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // If the picker data fails to load, only a toast is shown and nothing in
                // CePingGlobal changes.
                MyToast.showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if(num==1){
                    areaName = province.getAreaName();
                    tvAddressSchool.setText(areaName);
                    tvAddressSchool.setTextColor(Color.parseColor("#000000"));
                    CePingGlobal.mAddress=areaName;
                }
                if(num==2){
                    areaName2 = province.getAreaName();
                    tvCityAddress.setText(areaName2);
                    tvCityAddress.setTextColor(Color.parseColor("#000000"));
                    CePingGlobal.mCity=areaName2;
                }
            }
        });
        task.execute("北京", "北京");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1 is read. SearchActivity must return that code with the
        // school under the "name" extra, and any other result leaves the school unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                name =  data.getStringExtra("name");
                tvYuanxiaoAddress.setText(name);
                tvYuanxiaoAddress.setTextColor(Color.parseColor("#000000"));
                CePingGlobal.mYuanXiao=name;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are released here, so they must not be used after the view is
        // destroyed.
        bind.unbind();
    }
}
