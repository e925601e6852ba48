/*
 * Inflate callback for an ImageButton stub. It attaches MessageItemView$11$1 as soon as the button
 * exists, so taps report the row as seen-clicked.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.widget.ImageButton;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$11 implements ViewStubHolder.OnInflateListener<ImageButton> {
    final MessageItemView itemView;

    MessageItemView$11(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ((ImageButton) view).setOnClickListener(new MessageItemView$11$1(this));
    }
}
