/*
 * Inflate callback for the audio attachment stub. It passes the forMeUser flag and a back
 * reference to the owning item view, so the audio view can call into it later.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.widget.ViewStubHolder;

class MessageItemView$8 implements ViewStubHolder.OnInflateListener<ThreadViewAudioAttachmentView> {
    final MessageItemView itemView;

    MessageItemView$8(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ThreadViewAudioAttachmentView threadViewAudioAttachmentView = (ThreadViewAudioAttachmentView) view;
        threadViewAudioAttachmentView.setForMeUser(this.itemView.forMeUser);
        threadViewAudioAttachmentView.setMessageItemView(this.itemView);
    }
}
