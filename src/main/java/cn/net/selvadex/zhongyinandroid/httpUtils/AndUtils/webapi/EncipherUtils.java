/*
 * Declares the class EncipherUtils in the webapi package; it has no fields or methods.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

public class EncipherUtils {
}
