/*
 * Adapts a list of items to ListView rows: a subclass supplies a BaseViewHolder for each new row,
 * getView binds the item at the position to it and returns its view, and each row shown grows from
 * half size to full over 400 ms with an overshoot.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;

import cn.net.selvadex.zhongyinandroid.holder.BaseViewHolder;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    private List<T> mData = new ArrayList<>();
    private BaseViewHolder viewHolder;

    public BaseListViewAdapter(List<T> mData) {
        // The list must not be null, since getCount calls size on it directly.
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract BaseViewHolder getViewHolder(int pos);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = getViewHolder(position);
        } else {
            // A recycled row is expected to carry its holder as its tag.
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        viewHolder.bindData(mData.get(position));

        // Every call restarts the pop-in, including rows rebound while scrolling.
        ViewHelper.setScaleX(viewHolder.getHolderview(), 0.5f);
        ViewHelper.setScaleY(viewHolder.getHolderview(), 0.5f);

        ViewPropertyAnimator.animate(viewHolder.getHolderview()).scaleX(1).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
        ViewPropertyAnimator.animate(viewHolder.getHolderview()).scaleY(1).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
        return viewHolder.getHolderview();

    }
}
