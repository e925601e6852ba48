package com.facebook.bitmaps;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the native image library (WebP transcoding, animated image decoding) once. Where it
 * can't be loaded (off a device) isLoaded() is false, and the callers keep to their Java paths.
 */
@Singleton
public class NativeImageLibraries {
  private static final Class<?> TAG = NativeImageLibraries.class;
  private static final String LIBRARY_NAME = "fb_imgproc";
  private static NativeImageLibraries instance;

  @GuardedBy("this") private Boolean loaded;

  public static synchronized NativeImageLibraries getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new NativeImageLibraries();
    }
    return instance;
  }

  @Inject
  public NativeImageLibraries() {
  }

  public synchronized boolean isLoaded() {
    if (loaded == null) {
      try {
        System.loadLibrary(LIBRARY_NAME);
        loaded = true;
      } catch (UnsatisfiedLinkError e) {
        BLog.warn(TAG, "native image library %s not available", LIBRARY_NAME);
        loaded = false;
      }
    }
    return loaded;
  }
}
