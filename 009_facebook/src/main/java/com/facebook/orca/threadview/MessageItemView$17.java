/*
 * Long-click handler for the row. Its return value comes straight from handleLongClick, which
 * decides whether the press is consumed.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$17 implements View.OnLongClickListener {
    final MessageItemView itemView;

    MessageItemView$17(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.itemView.handleLongClick();
    }
}
