/*
 * Inflate callback for the attribution stub. It attaches MessageItemView$14$1 as the view's
 * listener, so attribution taps flow through to the owning item view's listener.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.messaging.attributionview.AttributionView;
import com.facebook.widget.ViewStubHolder;

class MessageItemView$14 implements ViewStubHolder.OnInflateListener<AttributionView> {
    final MessageItemView itemView;

    MessageItemView$14(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ((AttributionView) (Object) view).setListener(new MessageItemView$14$1(this));
    }
}
