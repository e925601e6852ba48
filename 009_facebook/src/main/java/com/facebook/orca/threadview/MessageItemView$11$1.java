/*
 * Click handler for the seen button. It reports the row's current message item to the item view's
 * listener and does nothing when no listener is set.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$11$1 implements View.OnClickListener {
    final MessageItemView$11 parent;

    MessageItemView$11$1(MessageItemView$11 messageItemView_11) {
        this.parent = messageItemView_11;
    }

    @Override
    public void onClick(View view) {
        if (this.parent.itemView.listener != null) {
            this.parent.itemView.listener.onMessageSeenClicked(this.parent.itemView.rowMessageItem);
        }
    }
}
