/*
 * Inflate callback for the send-status stub, which holds both the retry button and the send
 * progress bar.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.widget.ViewStubHolder;

class MessageItemView$15 implements ViewStubHolder.OnInflateListener<View> {
    final MessageItemView itemView;

    MessageItemView$15(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        // Looks up both children by id and stores them on the item view, whose retryButton and
        // sendProgressBar stay unset until this stub inflates.
        this.itemView.retryButton = (ImageButton) view.findViewById(R.id.message_failed_retry_button);
        this.itemView.retryButton.setOnClickListener(new MessageItemView$15$1(this));
        this.itemView.sendProgressBar = (ProgressBar) view.findViewById(R.id.message_send_progress_bar);
    }
}
