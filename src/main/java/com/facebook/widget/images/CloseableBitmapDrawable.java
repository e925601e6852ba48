package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawablehierarchy.drawable.ForwardingDrawable;
import com.facebook.imagepipeline.common.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;

/**
 * Shows a pipeline bitmap: an animated one as a BitmapAnimationDrawable of its frames, any other
 * as a BitmapDrawable. The drawable takes its own reference to the bitmap, so the caller may close
 * the reference it passed in; the bitmap then stays valid for as long as this drawable lives.
 */
public class CloseableBitmapDrawable extends ForwardingDrawable {

  /** What the current drawable shows. */
  public enum BitmapType {
    STATIC,
    ANIMATED
  }

  private final CloseableReference<CloseableBitmap> bitmapReference;
  private final BitmapType bitmapType;

  public CloseableBitmapDrawable(
      Resources resources, CloseableReference<CloseableBitmap> bitmapReference) {
    super(null);
    this.bitmapReference = bitmapReference.cloneReference();
    CloseableBitmap bitmap = this.bitmapReference.get();
    Drawable drawable;
    if (bitmap instanceof CloseableAnimatedBitmap) {
      CloseableAnimatedBitmap animatedBitmap = (CloseableAnimatedBitmap) bitmap;
      drawable = new BitmapAnimationDrawable(
          resources, animatedBitmap.getBitmaps(), animatedBitmap.getFrameDurations());
      bitmapType = BitmapType.ANIMATED;
    } else {
      drawable = new BitmapDrawable(resources, bitmap.getUnderlyingBitmap());
      bitmapType = BitmapType.STATIC;
    }
    setCurrent(drawable);
  }

  public BitmapType getBitmapType() {
    return bitmapType;
  }
}
