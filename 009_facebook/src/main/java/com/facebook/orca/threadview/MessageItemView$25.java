/*
 * Click handler that reports the current row item to the listener's onMessageRemoved. The item
 * view itself is not changed here.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$25 implements View.OnClickListener {
    final MessageItemView itemView;

    MessageItemView$25(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public void onClick(View view) {
        if (this.itemView.listener != null) {
            this.itemView.listener.onMessageRemoved(this.itemView.rowMessageItem);
        }
    }
}
