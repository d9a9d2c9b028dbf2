/*
 * Supplies an easing curve that starts at 0, swings around 1 with shrinking oscillations and
 * settles near 1, giving animations a jelly-like wobble.
 */
package cn.net.selvadex.zhongyinandroid.interpolator;

import android.view.animation.LinearInterpolator;

public class JellyInterpolator extends LinearInterpolator {

    private float factor;
    //实例化的时候获得factor参数
    public JellyInterpolator() {
        factor = 0.15f;
    }

    //重载getInterpolation方法 弹振动因子Math.sin部分
    @Override
    public float getInterpolation(float input) {
        // At input 0 the sine argument is -π/2, so the result is 2^0·(-1)+1 = 0; the 2^(-10t)
        // decay shrinks each swing of period factor (0.15) until the output is close to 1.
        return (float)(Math.pow(2,-10*input)*Math.sin((input-factor/4)*(2*Math.PI)/factor)+1);
    }

}
