/*
 * Click handler that asks the item view's listener to expand the row's message, passing the
 * current row item. Nothing happens without a listener.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$21 implements View.OnClickListener {
    final MessageItemView itemView;

    MessageItemView$21(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public void onClick(View view) {
        if (this.itemView.listener != null) {
            this.itemView.listener.onMessageExpanded(this.itemView.rowMessageItem);
        }
    }
}
