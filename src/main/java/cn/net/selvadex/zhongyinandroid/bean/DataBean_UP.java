/*
 * Plain pair of public string fields: a content value and its type.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class DataBean_UP {

    public String content;
    public String type;

}
