/*
 * Animates a view's height: each animated value is written into the target's layout params and
 * then passed to an optional listener, so callers can react to every height step.
 */
package cn.net.selvadex.zhongyinandroid.ui.anim;

import android.view.View;
import android.view.ViewGroup;

/**
 * 高度属性动画
 */

public class HeightAnim extends BaseAnim{

	public HeightAnim(View target, int startValue, int endValue) {
		super(target, startValue, endValue);
	}

	@Override
	public void doAnim(int animatedValue) {
		ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
		layoutParams.height = animatedValue;
		// Setting the layout params again is what makes the view lay itself out with the new
		// height.
		target.setLayoutParams(layoutParams);
		if(mOnAnimatorChangeListener != null){
			mOnAnimatorChangeListener.onAnimatorChange(animatedValue);
		}
	}
	
	
	public OnAnimatorChangeListener mOnAnimatorChangeListener;

	public void setOnAnimatorChangeListener(OnAnimatorChangeListener onAnimatorChangeListener) {
		this.mOnAnimatorChangeListener = onAnimatorChangeListener;
	}

	/**
	 * 高度更改的监听
	 */
	public interface OnAnimatorChangeListener{
		/**
		 * 高度改变时回调
		 * @param newHeight 改变后的高度
		 */
		void onAnimatorChange(int newHeight);
	}
}
