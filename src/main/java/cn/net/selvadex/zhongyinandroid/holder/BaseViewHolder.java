/*
 * Base for list row holders. The constructor calls initHolderView and tags the returned view with
 * the holder, so code holding only the view can get the holder back through getTag.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;

public abstract class BaseViewHolder<T> {
    public View holderview;

    public BaseViewHolder(){
        // This runs before subclass field initializers, so a subclass field assigned in
        // initHolderView must have no initializer, or it is reset afterwards.
        this.holderview=initHolderView();
        //设置Tag
        this.holderview.setTag(this);

    }

    /**
     * 子类必须实现此方法初始化View
     * @return
     */
    public abstract View initHolderView();

    /**
     * 视图和数据进行绑定
     * @param data
     */
    public  abstract void bindData(T data);
    public  View getHolderview(){
        return holderview;}
}
