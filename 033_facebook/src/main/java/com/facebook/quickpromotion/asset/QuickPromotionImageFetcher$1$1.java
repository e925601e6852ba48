/*
 * Drives an animated bitmap drawable: on each animator tick it reads the animator's current value,
 * which must be an Integer, and sets it as the drawable's level. It is registered on the animator
 * that this same drawable created.
 */
package com.facebook.quickpromotion.asset;

import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.nineoldandroids.animation.ValueAnimator;

class QuickPromotionImageFetcher$1$1 implements ValueAnimator.AnimatorUpdateListener {
    final BitmapAnimationDrawable drawable;
    final ValueAnimator animator;
    final QuickPromotionImageFetcher$1 downloadListener;

    QuickPromotionImageFetcher$1$1(QuickPromotionImageFetcher$1 downloadListener, BitmapAnimationDrawable bitmapAnimationDrawable, ValueAnimator valueAnimator) {
        this.downloadListener = downloadListener;
        this.drawable = bitmapAnimationDrawable;
        this.animator = valueAnimator;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.drawable.setLevel(((Integer) this.animator.getAnimatedValue()).intValue());
    }
}
