/*
 * Stand-in for TDialog 2.x (com.timmy.tdialog), which no registry serves.
 * Written from this app's calls only.
 */
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

/** Looks up and sets the views of the dialog's layout by id. */
public class BindViewHolder {
    private final View bindView;

    public BindViewHolder(View bindView) {
        this.bindView = bindView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) bindView.findViewById(viewId);
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BindViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
