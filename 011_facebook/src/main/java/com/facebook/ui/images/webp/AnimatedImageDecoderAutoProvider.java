/*
 * Injection provider that builds a new AnimatedImageDecoder from the injected NativeImageLibraries
 * on every get; nothing is cached between calls.
 */
package com.facebook.ui.images.webp;

import com.facebook.bitmaps.NativeImageLibraries;
import com.facebook.inject.AbstractProvider;

public final class AnimatedImageDecoderAutoProvider extends AbstractProvider<AnimatedImageDecoder> {
  @Override
  public AnimatedImageDecoder get() {
    return create();
  }

  public AnimatedImageDecoder create() {
    return new AnimatedImageDecoder(getInstance(NativeImageLibraries.class));
  }

}
