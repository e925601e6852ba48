/*
 * Provider that delegates to NativeImageProcessor.getInstance, which builds a new processor on
 * each call.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class NativeImageProcessorAutoProvider extends AbstractProvider<NativeImageProcessor> {
  @Override
  public NativeImageProcessor get() {
    return NativeImageProcessor.getInstance(this);
  }
}
