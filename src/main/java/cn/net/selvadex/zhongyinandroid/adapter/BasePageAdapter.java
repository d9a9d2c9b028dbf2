package cn.net.selvadex.zhongyinandroid.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a list of items; subclasses build each page's view in instantiateItem and add it to
 * the container. The page is removed again when it leaves the pager.
 */
public abstract class BasePageAdapter<T> extends PagerAdapter {
    public List<T> list;

    public BasePageAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
