/*
 * Inflate callback for the share stub. The new ShareView gets the forMeUser flag and a long-click
 * handler, so long presses on a share act like long presses on the row.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.messaging.ui.share.ShareView;
import com.facebook.widget.ViewStubHolder;

class MessageItemView$5 implements ViewStubHolder.OnInflateListener<ShareView> {
    final MessageItemView itemView;

    MessageItemView$5(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ShareView shareView = (ShareView) view;
        shareView.setForMeUser(this.itemView.forMeUser);
        shareView.setOnLongClickListener(new MessageItemView$5$1(this));
    }
}
