package com.facebook.bitmaps;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.proguard.annotations.DoNotStrip;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns WebP images into JPEG (or PNG where they have alpha) for platforms whose decoder can't
 * read them. The transcoding is done by the native image library, so it is only available where
 * that library is loaded (on a device).
 */
@Singleton
@DoNotStrip
public class WebpTranscoder {
  private static WebpTranscoder instance;

  private final NativeImageLibraries nativeImageLibraries;

  public static synchronized WebpTranscoder getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new WebpTranscoder(NativeImageLibraries.getInstance(injector));
    }
    return instance;
  }

  public static Lazy<WebpTranscoder> getLazy(final InjectorLike injector) {
    return new Lazy<WebpTranscoder>() {
      @Override
      public WebpTranscoder get() {
        return getInstance(injector);
      }
    };
  }

  public static Lazy<WebpTranscoder> getLazyInstance(InjectorLike injector) {
    return getLazy(injector);
  }

  @Inject
  public WebpTranscoder(NativeImageLibraries nativeImageLibraries) {
    this.nativeImageLibraries = nativeImageLibraries;
  }

  /** Whether transcoding can be done here (the native library is loaded). */
  public boolean isAvailable() {
    return nativeImageLibraries.isLoaded();
  }

  public boolean isSupported() {
    return isAvailable();
  }

  /** Whether images of the format must be transcoded before the platform decoder can read them. */
  public boolean isTranscodingNeeded(ImageFormat format) {
    switch (format) {
      case WEBP_SIMPLE:
      case WEBP_LOSSLESS:
      case WEBP_EXTENDED:
      case WEBP_EXTENDED_WITH_ALPHA:
        return true;
      default:
        return false;
    }
  }

  /** Reads a WebP image from the stream and writes it as JPEG of the given quality. */
  public void transcode(InputStream inputStream, OutputStream outputStream, int quality)
      throws IOException {
    if (!isAvailable()) {
      throw new IOException("WebP transcoding needs the native image library");
    }
    nativeTranscodeWebpToJpeg(inputStream, outputStream, quality);
  }

  @DoNotStrip
  private static native void nativeTranscodeWebpToJpeg(
      InputStream inputStream, OutputStream outputStream, int quality) throws IOException;
}
