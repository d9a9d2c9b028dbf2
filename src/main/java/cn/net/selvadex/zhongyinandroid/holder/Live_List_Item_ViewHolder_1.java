/*
 * Inflates a live-content row with name, time and price text views and a check box, and caches
 * them in the inner ViewHolder. bindData ignores its data argument and only attaches a
 * check-change listener to the check box, so the texts keep whatever the layout defines.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class Live_List_Item_ViewHolder_1 extends BaseViewHolder {
    private View view;
    private ViewHolder viewHolder;

    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_live_content, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void bindData(Object data) {
        // Setting the listener on every bind replaces the one from the previous bind rather than
        // adding another, so a check box never holds more than one listener.
        viewHolder.class_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });


    }


    /**
     * Static, so it keeps no reference to the outer holder; it only stores the four views found in
     * the inflated row.
     */
    public static class ViewHolder  {
        public View rootView;
        public TextView class_name;
        public TextView class_time;
        public TextView class_price;
        public CheckBox class_checked;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.class_name = (TextView) rootView.findViewById(R.id.class_name);
            this.class_time = (TextView) rootView.findViewById(R.id.class_time);
            this.class_price = (TextView) rootView.findViewById(R.id.class_price);
            this.class_checked = (CheckBox) rootView.findViewById(R.id.class_checked);

        }
    }

}
