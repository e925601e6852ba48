/*
 * Inflate callback for the sticker image stub.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.widget.ViewStubHolder;
import com.facebook.widget.images.UrlImage;

class MessageItemView$7 implements ViewStubHolder.OnInflateListener<UrlImage> {
    final MessageItemView itemView;

    MessageItemView$7(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        UrlImage urlImage = (UrlImage) view;
        // The helper obtained from stickerUrlImageHelperProvider is bound to this UrlImage.
        this.itemView.stickerUrlImageHelperProvider.get().setUrlImage(urlImage);
        // The analytics tag goes on stickerContainer rather than on the image itself, with this
        // callback's class given as the source.
        AnalyticsTagger.tagView(this.itemView.stickerContainer, AnalyticsTag.STICKER_THREAD_VIEW, getClass());
        // Long presses on the image reach handleLongClick through MessageItemView$7$1.
        urlImage.setOnLongClickListener(new MessageItemView$7$1(this));
    }
}
