/*
 * Inflate callback for the image attachment stub.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$9 implements ViewStubHolder.OnInflateListener<ThreadViewImageAttachmentView> {
    final MessageItemView itemView;

    MessageItemView$9(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ThreadViewImageAttachmentView threadViewImageAttachmentView = (ThreadViewImageAttachmentView) view;
        threadViewImageAttachmentView.setShowForMeUser(this.itemView.forMeUser);
        // The previous-images loader is attached only when previousImagesEnabledProvider yields
        // true at inflation time; otherwise this callback gives the view no loader.
        if (this.itemView.previousImagesEnabledProvider.get().booleanValue()) {
            threadViewImageAttachmentView.setPreviousImagesLoader(new MessageItemView$9$1(this));
        }
    }
}
