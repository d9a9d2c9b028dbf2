/*
 * Pages course reviews in a ViewPager. instantiateItem inflates a fresh item_pinglun_list_stu view
 * per page and fills the name, content and Glide avatar from the PriceBean at that position. It
 * then adds the view to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key being the view, so the three methods must
 * change together.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One page per review of a bookable course: the reviewer's photo and name, and the review text.
 */
public class PingjiaYuyueAdapter extends PagerAdapter {
    private Context mContext;
    private List<YuyueNewBean.DataBean.PriceBean> mList;

    public PingjiaYuyueAdapter(Context context, List<YuyueNewBean.DataBean.PriceBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_pinglun_list_stu, null);
        YuyueNewBean.DataBean.PriceBean bean = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_name_item_stu)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_desc_item_stu)).setText(bean.getContent());
        // Both separators of the shared row layout are hidden, since a single page has no
        // neighbouring rows.
        view.findViewById(R.id.ll_line1_item_stu).setVisibility(View.GONE);
        view.findViewById(R.id.ll_line2_item_stu).setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        // The default head drawable is shown while the reviewer's image loads.
        options.placeholder(R.drawable.my_head_default);
        Glide.with(mContext).load(bean.getImg()).apply(options).into((ImageView) view.findViewById(R.id.iv_head_item_stu));
        // The page must be added to the container here, because the pager does not add it itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
