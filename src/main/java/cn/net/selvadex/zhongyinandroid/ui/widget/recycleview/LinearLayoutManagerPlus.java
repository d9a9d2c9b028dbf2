package cn.net.selvadex.zhongyinandroid.ui.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for the comment lists, both the main list and the reply list
 * nested in each comment row (which wraps its content, as LinearLayoutManager measures it).
 */
public class LinearLayoutManagerPlus extends LinearLayoutManager {

    public LinearLayoutManagerPlus(Context context) {
        super(context);
    }
}
