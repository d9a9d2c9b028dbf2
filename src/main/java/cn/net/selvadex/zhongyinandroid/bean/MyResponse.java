/*
 * A generic reply shell. data is an untyped Object, so callers must check its type before casting.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class MyResponse {

    public int status;
    public String msg;
    public Object data;
}
