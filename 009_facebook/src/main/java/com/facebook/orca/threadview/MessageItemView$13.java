/*
 * Inflate callback for the unavailable-attachment stub, which styles the new view by the item
 * view's forMeUser flag.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$13 implements ViewStubHolder.OnInflateListener<ThreadViewUnavailableAttachmentView> {
    final MessageItemView itemView;

    MessageItemView$13(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ThreadViewUnavailableAttachmentView threadViewUnavailableAttachmentView = (ThreadViewUnavailableAttachmentView) view;
        // The flag is read only once, at inflation, so the for-me style is applied only if
        // forMeUser is already true when the stub inflates.
        if (this.itemView.forMeUser) {
            threadViewUnavailableAttachmentView.applyForMeUserStyle();
        }
    }
}
