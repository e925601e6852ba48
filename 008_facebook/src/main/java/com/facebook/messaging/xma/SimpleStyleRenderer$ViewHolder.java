/*
 * Holds a renderer's root view and lets subclasses look up child views by id, cast to whatever
 * View type the caller expects.
 */
package com.facebook.messaging.xma;

import android.view.View;

import com.facebook.common.util.FindViewUtil;

public class SimpleStyleRenderer$ViewHolder {
    public final View itemView;

    public SimpleStyleRenderer$ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    protected final <T extends View> T getView(int id) {
        return (T) FindViewUtil.findView(this.itemView, id);
    }
}
