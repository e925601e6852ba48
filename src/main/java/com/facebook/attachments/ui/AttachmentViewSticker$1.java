package com.facebook.attachments.ui;

import android.graphics.drawable.Drawable;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.sequencelogger.Sequence;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.widget.images.CloseableBitmapDrawable;
import com.facebook.widget.images.UrlImage;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Plays an animated sticker once its image has arrived. A still sticker needs nothing more.
 */
class AttachmentViewSticker$1 extends UrlImage.OnImageDownloadListener {

  final AttachmentViewSticker sticker;

  AttachmentViewSticker$1(AttachmentViewSticker sticker) {
    this.sticker = sticker;
  }

  @Override
  public void onImageDownloaded(Drawable drawable) {
    // An animated sticker arrives either as the animation itself or wrapped as an ANIMATED bitmap.
    if (drawable instanceof BitmapAnimationDrawable) {
      playAnimation((BitmapAnimationDrawable) drawable);
    } else if (drawable instanceof CloseableBitmapDrawable
        && ((CloseableBitmapDrawable) drawable).getBitmapType()
            == CloseableBitmapDrawable.BitmapType.ANIMATED
        && drawable.getCurrent() instanceof BitmapAnimationDrawable) {
      playAnimation((BitmapAnimationDrawable) drawable.getCurrent());
    }

    // Marks the sticker as shown when it was just posted as a comment.
    Sequence<?> sequence =
        sticker.sequenceLogger.getSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
    if (sequence != null) {
      sequence.begin("StickerToPostOptimisticComment");
    }
  }

  private void playAnimation(final BitmapAnimationDrawable animatedDrawable) {
    ValueAnimator valueAnimator = animatedDrawable.createAnimator();
    // Each animated value is the frame, shown as the drawable's level.
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        animatedDrawable.setLevel((Integer) animation.getAnimatedValue());
      }
    });
    sticker.animator = new StickerAnimator(valueAnimator);
    sticker.animator.start();
    sticker.analyticsLogger.reportEvent(new HoneyClientEvent("comment_sticker_viewed"));
  }
}
