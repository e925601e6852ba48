/*
 * Long-click handler for the sticker image. It returns handleLongClick's result, so stickers share
 * the row's long-press behaviour.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$7$1 implements View.OnLongClickListener {
    final MessageItemView$7 parent;

    MessageItemView$7$1(MessageItemView$7 messageItemView$7) {
        this.parent = messageItemView$7;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.parent.itemView.handleLongClick();
    }
}
