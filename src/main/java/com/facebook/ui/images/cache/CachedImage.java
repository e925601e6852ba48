package com.facebook.ui.images.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.ui.images.webp.AnimatedImage;

import javax.annotation.Nullable;

/**
 * An image kept in the image cache: a decoded bitmap or an animated image.
 */
public abstract class CachedImage {

  public static CachedImage fromBitmap(Bitmap bitmap) {
    return new CachedBitmapImage(bitmap);
  }

  public static CachedImage fromAnimatedImage(AnimatedImage animatedImage) {
    return new CachedAnimatedImage(animatedImage);
  }

  /** The bitmap shown (the first frame of an animated image), or null if there is none. */
  @Nullable
  public abstract Bitmap getBitmap();

  /** A new drawable showing the image. */
  public abstract Drawable getDrawable(Resources resources);

  /** The bytes the image takes in memory. */
  public abstract int getByteCount();

  public int getSizeInBytes() {
    return getByteCount();
  }

  /** An animated image: its frames, each shown for its duration. */
  private static class CachedAnimatedImage extends CachedImage {
    private final AnimatedImage animatedImage;

    CachedAnimatedImage(AnimatedImage animatedImage) {
      this.animatedImage = animatedImage;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
      return animatedImage.getFrameCount() == 0 ? null : animatedImage.getFrames().get(0);
    }

    @Override
    public Drawable getDrawable(Resources resources) {
      return animatedImage.createDrawable(resources);
    }

    @Override
    public int getByteCount() {
      int bytes = 0;
      for (Bitmap frame : animatedImage.getFrames()) {
        bytes += frame.getRowBytes() * frame.getHeight();
      }
      return bytes;
    }
  }
}
