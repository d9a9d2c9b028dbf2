/*
 * Stand-in for TDialog 2.x (com.timmy.tdialog), which no registry serves.
 * Written from this app's calls only.
 */
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/** Fills the dialog's views once its layout is inflated. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
