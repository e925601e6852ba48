/*
 * Provider that returns the single NativeImageLibraries, so the library's loaded state is shared.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class NativeImageLibrariesAutoProvider extends AbstractProvider<NativeImageLibraries> {
  @Override
  public NativeImageLibraries get() {
    return NativeImageLibraries.getInstance(this);
  }
}
