/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/** Province / city / county wheels over the given provinces; submit reports the chosen entities. */
public class AddressPicker extends LinkagePicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final AddressProvider addressProvider;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this(activity, new AddressProvider(provinces));
    }

    private AddressPicker(Activity activity, AddressProvider provider) {
        super(activity, provider);
        addressProvider = provider;
    }

    /** true: only province and city wheels; the county passed on is null. */
    public void setHideCounty(boolean hideCounty) {
        addressProvider.hideCounty = hideCounty;
    }

    /** Selects the named province, city and county when the picker opens (unknown names select the first). */
    public void setSelectedItem(String province, String city, String county) {
        List<Province> provinces = addressProvider.provinces;
        selectedFirstIndex = Math.max(0, AddressProvider.indexOf(provinces, province));
        selectedSecondIndex = 0;
        selectedThirdIndex = 0;
        if (selectedFirstIndex < provinces.size()) {
            List<City> cities = provinces.get(selectedFirstIndex).getCities();
            selectedSecondIndex = Math.max(0, AddressProvider.indexOf(cities, city));
            if (selectedSecondIndex < cities.size()) {
                selectedThirdIndex = Math.max(0,
                        AddressProvider.indexOf(cities.get(selectedSecondIndex).getCounties(), county));
            }
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || selectedFirstIndex >= addressProvider.provinces.size()) {
            return;
        }
        Province province = addressProvider.provinces.get(selectedFirstIndex);
        List<City> cities = province.getCities();
        City city = selectedSecondIndex < cities.size() ? cities.get(selectedSecondIndex) : null;
        County county = null;
        if (city != null && !addressProvider.hideCounty && selectedThirdIndex < city.getCounties().size()) {
            county = city.getCounties().get(selectedThirdIndex);
        }
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private static class AddressProvider implements DataProvider {
        final List<Province> provinces;
        boolean hideCounty;

        AddressProvider(List<Province> provinces) {
            this.provinces = provinces;
        }

        static int indexOf(List<? extends Area> areas, String name) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                    return i;
                }
            }
            return -1;
        }

        private static List<String> names(List<? extends Area> areas) {
            List<String> names = new ArrayList<>();
            for (Area area : areas) {
                names.add(area.getAreaName());
            }
            return names;
        }

        @Override
        public boolean isOnlyTwo() {
            return hideCounty;
        }

        @Override
        public List<String> provideFirstData() {
            return names(provinces);
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            return names(provinces.get(firstIndex).getCities());
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            List<City> cities = provinces.get(firstIndex).getCities();
            return secondIndex < cities.size() ? names(cities.get(secondIndex).getCounties()) : new ArrayList<String>();
        }
    }
}
