/*
 * One-method callback interface that passes a text string to its implementer.
 */
package cn.net.selvadex.zhongyinandroid.ui.view.choose;

public interface OnChooseEditTextListener {
    void onTextChangeed(String text);
}
