package com.facebook.video.qtfaststart;

import com.facebook.soloader.NativeLibrary;
import com.google.common.collect.ImmutableList;

/**
 * The native library that holds {@link QTFastStart}'s MP4 optimizer. It is loaded at most once;
 * where it is absent (off a device) ensureLoaded() is false and a native call throws
 * UnsatisfiedLinkError.
 */
public class QTFastStartLib {
  private static final NativeLibrary LIBRARY =
      new NativeLibrary(ImmutableList.of("qtfaststart")) {};

  private QTFastStartLib() {
  }

  public static boolean ensureLoaded() {
    return LIBRARY.ensureLoaded();
  }
}
