/*
 * Injection provider that builds a new Webp2Jpeg from the injected NativeImageLibraries on every
 * get call.
 */
package com.facebook.ui.images.fetch;

import com.facebook.bitmaps.NativeImageLibraries;
import com.facebook.inject.AbstractProvider;

public final class Webp2JpegAutoProvider extends AbstractProvider<Webp2Jpeg> {
  @Override
  public Webp2Jpeg get() {
    return create();
  }

  public Webp2Jpeg create() {
    return new Webp2Jpeg(getInstance(NativeImageLibraries.class));
  }

}
