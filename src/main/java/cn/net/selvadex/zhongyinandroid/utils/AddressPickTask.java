/*
 * Reads the province list from the city.json asset on a background thread while a progress dialog
 * shows. Then it opens an AddressPicker preselected with the names passed to execute. Any read or
 * parse failure yields an empty list, which is reported through Callback.onAddressInitFailed
 * instead of showing a picker. The same Callback also acts as the picker's listener for the chosen
 * address.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * 省市县选择：后台读取 assets/city.json 里的地址数据，读完后弹出地址选择器。
 * execute 的参数依次为默认选中的省、市、县（可省略）。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private static final String ADDRESS_FILE = "city.json";

    private Activity activity;
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Empty strings mean no preselection when fewer than three names are passed.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 只选省和市，不显示县
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // The final true makes the dialog cancelable with back. Cancelling only closes the dialog;
        // the task keeps running and still shows the picker.
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<Province>();
        try {
            InputStream in = activity.getAssets().open(ADDRESS_FILE);
            try {
                ArrayList<Province> provinces = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
                        new TypeToken<ArrayList<Province>>() {}.getType());
                if (provinces != null) {
                    data.addAll(provinces);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Once the activity is finishing, neither the picker nor the callback is used.
        if (activity.isFinishing()) {
            return;
        }
        // A file that parsed to no provinces takes the same failure path as an unreadable one.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideCounty(hideCounty);
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else if (callback != null) {
            callback.onAddressInitFailed();
        }
    }

    /**
     * 选中地址时回调 onAddressPicked(Province, City, County)（不显示县时 county 为 null），
     * 地址数据读取失败时回调 onAddressInitFailed
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
