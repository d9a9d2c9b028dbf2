/*
 * A serializable generic callback that receives one value of type T.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import java.io.Serializable;

public interface ParameterCallable<T> extends Serializable {
	public void run(T data);
}
