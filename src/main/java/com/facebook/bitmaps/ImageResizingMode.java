package com.facebook.bitmaps;

import com.facebook.inject.InjectorLike;

/**
 * How the app resizes images: in Java through BitmapFactory, or with the native image library.
 * Its name goes into the upload resize scheme that photo logs carry.
 */
public enum ImageResizingMode {
  JAVA,
  NATIVE;

  /** The mode of the app's bound image resizer. */
  public static ImageResizingMode getInstance(InjectorLike injector) {
    return ImageResizerMethodAutoProvider.getInstance(injector) instanceof BitmapFactoryImageResizer
        ? JAVA
        : NATIVE;
  }
}
