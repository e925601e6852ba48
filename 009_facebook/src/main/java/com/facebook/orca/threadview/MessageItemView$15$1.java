/*
 * Click handler for the failed-send retry button. Every tap asks the item view to retry sending,
 * whether or not a listener is set.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$15$1 implements View.OnClickListener {
    final MessageItemView$15 parent;

    MessageItemView$15$1(MessageItemView$15 messageItemView_15) {
        this.parent = messageItemView_15;
    }

    @Override
    public void onClick(View view) {
        this.parent.itemView.retrySend();
    }
}
