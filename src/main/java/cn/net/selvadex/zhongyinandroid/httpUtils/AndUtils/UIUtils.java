/*
 * Sets the enabled state and visibility of a child view, looked up by id inside a container.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.view.View;

/**
 * 
 * @description View 显示时的工具类
 */
public class UIUtils {
	
	public static void enableView(View container, int viewId) {
		
		// findViewById returns null for an id not found under container, so each helper then
		// throws NullPointerException.
		container.findViewById(viewId).setEnabled(true);
	}
	
	public static void disableView(View container, int viewId) {
		
		container.findViewById(viewId).setEnabled(false);
	}

	/*
	 * GONE: 完全消失了
	 * VISIBLE: 可见
	 * INVISIBLE： 消失，但是会占有原来的位置，当作了背景色
	 **/
	public static void show(View container, int viewId) {
		
		container.findViewById(viewId).setVisibility(View.VISIBLE);
	}

	public static void hide(View container, int viewId) {

		// Uses INVISIBLE, so the view keeps its layout space; no helper here sets GONE.
		container.findViewById(viewId).setVisibility(View.INVISIBLE);
	}
}
