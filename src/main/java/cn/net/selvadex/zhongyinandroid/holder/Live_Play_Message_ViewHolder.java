/*
 * Inflates the live-play message row layout and returns it; bindData ignores its data, so the row
 * shows only what the layout itself defines.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class Live_Play_Message_ViewHolder extends BaseViewHolder {
    private View view;



    @Override
    public View initHolderView() {
        view = View.inflate(MyApplication.appContext, R.layout.item_live_play_message, null);
        return view;
    }

    @Override
    public void bindData(Object data) {

    }



}
