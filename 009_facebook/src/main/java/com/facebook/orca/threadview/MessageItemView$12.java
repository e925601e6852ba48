/*
 * Inflate callback for the other-attachments stub. It copies the item view's forMeUser flag onto
 * the new view so the view can style itself for that case.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$12 implements ViewStubHolder.OnInflateListener<ThreadViewOtherAttachmentsView> {
    final MessageItemView itemView;

    MessageItemView$12(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ((ThreadViewOtherAttachmentsView) view).setShowForMeUser(this.itemView.forMeUser);
    }
}
