package cn.net.selvadex.zhongyinandroid.ui.view.easytagdragview.listener;

import android.view.View;

/**
 * @描述 拖动的监听
 */
public interface OnDragDropListener {
    /** 开始拖动 */
    void onDragStarted(int itemPosition, int navigation, View itemView);

    /** 拖动hover */
    void onDragHovered(int fromPosition, int toPosition, View toItemView);

    /** 拖动完毕 */
    void onDragFinished(int newPosition, int status);

    /** 移除tip */
    public void onDroppedOnRemove();
}
