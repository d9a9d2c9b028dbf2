/*
 * Marker interface with no methods for types to implement.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public interface IResponse {

}
