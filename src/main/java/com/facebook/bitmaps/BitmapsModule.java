package com.facebook.bitmaps;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.ProviderMethod;

/**
 * Binds the bitmap utilities: decoding and format checks, the native image library and what
 * uses it.
 */
public class BitmapsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installAutoBindings();
    bind(ImageResizer.class).toProvider(new ImageResizerMethodAutoProvider());
  }

  /** Resizes local images through BitmapFactory. */
  @ProviderMethod
  static ImageResizer provideImageResizer() {
    return new BitmapFactoryImageResizer();
  }
}
