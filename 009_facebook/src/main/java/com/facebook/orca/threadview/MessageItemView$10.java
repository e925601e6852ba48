/*
 * Inflate callback for the video attachment stub. Once the stub inflates, the view is cast to
 * ThreadViewVideoAttachmentView and passed to MessageItemView.access$400 together with the owning
 * item view.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$10 implements ViewStubHolder.OnInflateListener<ThreadViewVideoAttachmentView> {
    final MessageItemView itemView;

    MessageItemView$10(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ThreadViewVideoAttachmentView threadViewVideoAttachmentView = (ThreadViewVideoAttachmentView) view;
        MessageItemView.access$400(this.itemView, threadViewVideoAttachmentView);
    }
}
