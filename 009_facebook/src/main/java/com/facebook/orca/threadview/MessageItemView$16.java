/*
 * Click handler for the row that leaves all behaviour to the item view's handleClick.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageItemView$16 implements View.OnClickListener {
    final MessageItemView itemView;

    MessageItemView$16(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public void onClick(View view) {
        this.itemView.handleClick();
    }
}
