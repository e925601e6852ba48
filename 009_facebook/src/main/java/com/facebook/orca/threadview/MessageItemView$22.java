/*
 * Download listener for the sticker image. When the sticker drawable loads, it is handed to
 * setOnStickerImageReady on the owning item view.
 */
package com.facebook.orca.threadview;

import android.graphics.drawable.Drawable;

import com.facebook.widget.images.UrlImage;

class MessageItemView$22 extends UrlImage.OnImageDownloadListener {
    final MessageItemView itemView;

    MessageItemView$22(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onStickerImageLoaded(Drawable drawable) {
        this.itemView.setOnStickerImageReady(drawable);
    }
}
