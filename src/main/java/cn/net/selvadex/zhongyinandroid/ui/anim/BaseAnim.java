package cn.net.selvadex.zhongyinandroid.ui.anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 属性动画基类：在 startValue 与 endValue 之间取值，每一帧交给子类的 doAnim 应用到 target 上
 */
public abstract class BaseAnim {

	protected View target;
	private ValueAnimator animator;

	public BaseAnim(View target, int startValue, int endValue) {
		this.target = target;
		animator = ValueAnimator.ofInt(startValue, endValue);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				doAnim((Integer) animation.getAnimatedValue());
			}
		});
	}

	/**
	 * 开始动画
	 * @param duration 时长(毫秒)
	 */
	public void start(int duration) {
		animator.setDuration(duration);
		animator.start();
	}

	/**
	 * 把当前的动画值应用到 target 上
	 */
	public abstract void doAnim(int animatedValue);
}
