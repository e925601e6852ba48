/*
 * Long-click handler for the share view that defers to the item view's handleLongClick, whose
 * result decides whether the press is consumed.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$5$1 implements View.OnLongClickListener {
    final MessageItemView$5 parent;

    MessageItemView$5$1(MessageItemView$5 messageItemView$5) {
        this.parent = messageItemView$5;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.parent.itemView.handleLongClick();
    }
}
