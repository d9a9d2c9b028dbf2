/*
 * Contract for tag beans: each exposes an integer id that can be read and replaced.
 */
package cn.net.selvadex.zhongyinandroid.ui.view.easytagdragview.bean;

/**
 * @描述 拖动标签bean接口
 */
public interface Tip {

    int getId();

    void setId(int id);
}
