/*
 * Hands out interpolators through a static method; the private constructor keeps the class from
 * being instantiated.
 */
package cn.net.selvadex.zhongyinandroid.interpolator;

import android.view.animation.Interpolator;

public class CustomInterpolatorFactory {
    private CustomInterpolatorFactory(){

    }


    public static Interpolator getJellyInterpolator() {
        return new JellyInterpolator();
    }

}
