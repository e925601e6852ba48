/*
 * Ties the holder's managed attachment to this container's window life. The attachment is
 * registered with the attach manager when the container enters a window. It is unregistered before
 * the base class handles the container leaving the window.
 */
package com.facebook.video.view;

import android.content.Context;
import android.widget.FrameLayout;

class TextureViewHolder$Container extends FrameLayout {
    final TextureViewHolder holder;

    TextureViewHolder$Container(TextureViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.holder.attachManager.register(this.holder.managedAttachment);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.holder.attachManager.unregister(this.holder.managedAttachment);
        super.onDetachedFromWindow();
    }
}
