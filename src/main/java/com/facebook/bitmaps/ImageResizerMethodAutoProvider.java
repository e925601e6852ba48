/*
 * Supplies one image resizer, made lazily from BitmapsModule.provideImageResizer and shared by
 * get() and the static getInstance; the injector argument is never read, so null is accepted.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Supplies the one image resizer of the app, from {@link BitmapsModule#provideImageResizer()}.
 */
public final class ImageResizerMethodAutoProvider extends AbstractProvider<ImageResizer> {
  private static ImageResizer instance;

  /**
   * Synchronized, so first calls made at the same time still create only one resizer.
   */
  public static synchronized ImageResizer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = BitmapsModule.provideImageResizer();
    }
    return instance;
  }

  @Override
  public ImageResizer get() {
    return getInstance(this);
  }
}
