/*
 * Handles a UrlImage's download result for one creative. A loaded animated bitmap gets an
 * endlessly repeating animator that feeds its level. A failed animated load is retried once with
 * the creative's static image.
 */
package com.facebook.quickpromotion.asset;

import android.graphics.drawable.Drawable;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.Creative;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.widget.images.DrawableUtil;
import com.facebook.widget.images.UrlImage;
import com.nineoldandroids.animation.ValueAnimator;

class QuickPromotionImageFetcher$1 extends UrlImage.OnImageDownloadListener {
    final QuickPromotionImageFetcher fetcher;
    final UrlImage image;
    final QuickPromotionDefinition.Creative creative;

    QuickPromotionImageFetcher$1(QuickPromotionImageFetcher quickPromotionImageFetcher, UrlImage urlImage, QuickPromotionDefinition.Creative creative) {
        this.fetcher = quickPromotionImageFetcher;
        this.image = urlImage;
        this.creative = creative;
    }

    public void onImageDownloaded(Drawable drawable) {
        BitmapAnimationDrawable bitmapAnimationDrawable = DrawableUtil.getBitmapAnimationDrawable(drawable);
        // Other drawables, such as plain bitmaps, are shown as they are, with no animator.
        if (bitmapAnimationDrawable != null) {
            ValueAnimator animator = bitmapAnimationDrawable.createAnimator();
            animator.addUpdateListener(new QuickPromotionImageFetcher$1$1(this, bitmapAnimationDrawable, animator));
            // -1 is ValueAnimator.INFINITE, so the animation loops until stopped.
            animator.setRepeatCount(-1);
            animator.start();
        }
    }

    // Falls back to the static image when the animated one could not be shown.
    public void onImageDownloadFailed() {
        FetchImageParams imageParams = this.image.getImageParams();
        // Only an animated request falls back; a failed static load ends here, so there is at most
        // one fallback.
        if (imageParams != null && imageParams.getImageType() == ImageCacheKey.ImageType.ANIMATED) {
            FetchImageParams staticParams = this.fetcher.getFetchImageParams(this.creative, QuickPromotionImageFetcher$ImageType.STATIC);
            // STATIC params come back ANIMATED only when imageParams is the very object
            // animatedImageParams, so this check keeps the retry from asking for the same animated
            // image again.
            if (staticParams != null && staticParams.getImageType() != ImageCacheKey.ImageType.ANIMATED) {
                this.image.setImageParams(staticParams);
            }
        }
    }
}
