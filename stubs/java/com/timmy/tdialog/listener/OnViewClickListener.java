/*
 * Stand-in for TDialog 2.x (com.timmy.tdialog), which no registry serves.
 * Written from this app's calls only.
 */
package com.timmy.tdialog.listener;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/** A tap on one of the views named in Builder.addOnClickListener. */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
