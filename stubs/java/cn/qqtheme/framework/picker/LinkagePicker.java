/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Two or three linked wheels: the second wheel's options depend on the first wheel's choice, the
 * third's on the first two. Submit reports the chosen texts (third is null with two wheels).
 */
public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private OnStringPickListener onStringPickListener;
    protected int selectedFirstIndex;
    protected int selectedSecondIndex;
    protected int selectedThirdIndex;
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private List<String> thirdData = new ArrayList<>();
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        onStringPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        // As in DatePicker, the linked wheels here are platform NumberPicker widgets rather than
        // the library's own WheelView.
        LinearLayout row = makeWheelRow();
        firstWheel = addWheel(row);
        secondWheel = addWheel(row);
        if (!provider.isOnlyTwo()) {
            thirdWheel = addWheel(row);
        }
        firstData = provider.provideFirstData();
        setItems(firstWheel, firstData, selectedFirstIndex);
        selectedFirstIndex = firstWheel.getValue();
        fillSecond(selectedSecondIndex, selectedThirdIndex);
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedFirstIndex = newVal;
                fillSecond(0, 0);
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedSecondIndex = newVal;
                fillThird(0);
            }
        });
        if (thirdWheel != null) {
            thirdWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedThirdIndex = newVal;
                }
            });
        }
        return row;
    }

    private void fillSecond(int secondIndex, int thirdIndex) {
        secondData = firstData.isEmpty() ? new ArrayList<String>() : provider.provideSecondData(selectedFirstIndex);
        setItems(secondWheel, secondData, secondIndex);
        selectedSecondIndex = secondWheel.getValue();
        fillThird(thirdIndex);
    }

    private void fillThird(int index) {
        if (thirdWheel == null) {
            return;
        }
        thirdData = secondData.isEmpty() ? new ArrayList<String>()
                : provider.provideThirdData(selectedFirstIndex, selectedSecondIndex);
        setItems(thirdWheel, thirdData, index);
        selectedThirdIndex = thirdWheel.getValue();
    }

    @Override
    protected void onSubmit() {
        if (onStringPickListener != null) {
            onStringPickListener.onPicked(item(firstData, selectedFirstIndex), item(secondData, selectedSecondIndex),
                    thirdWheel == null ? null : item(thirdData, selectedThirdIndex));
        }
    }

    private static String item(List<String> data, int index) {
        return index < data.size() ? data.get(index) : null;
    }
}
