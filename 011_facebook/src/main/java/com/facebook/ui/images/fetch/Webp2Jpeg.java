package com.facebook.ui.images.fetch;

import android.util.Base64;

import com.facebook.bitmaps.NativeImageLibraries;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * A class for transcoding Webp images into JPEG images on the fly.
 */
public class Webp2Jpeg {

  private final NativeImageLibraries nativeLibraries;
  private final boolean supported;

  @Inject
  public Webp2Jpeg(NativeImageLibraries nativeLibraries) {
    this.nativeLibraries = nativeLibraries;
    // Probes only when the native libraries loaded, because transcode is native.
    this.supported = this.nativeLibraries.isLoaded() && probeWebpSupport();
  }

  public boolean isSupported() {
    return supported;
  }

  /**
   * Determines if transcoding works by running it once on a built-in sample.
   */
  private boolean probeWebpSupport() {
    // Built-in sample; the output goes to a NullOutputStream because only whether transcoding
    // completes matters.
    byte[] buffer = Base64.decode("UklGRiIAAABXRUJQVlA4IBYAAAAwAQCdASoBAAEADsD+JaQAA3AAAAAA", 0);
    ByteArrayInputStream webpIn = new ByteArrayInputStream(buffer);
    OutputStream nullOutputStream = ByteStreams.nullOutputStream();
    boolean result = false;
    try {
      transcode(webpIn, nullOutputStream, 80);
      result = true;
    } catch (Throwable t) {
      // Ignored.
    }
    return result;
  }

  /**
   * Reads a WebP image from webpIn and writes a JPEG image to jpegOut.
   */
  public native void transcode(InputStream webpIn, OutputStream jpegOut, int quality);

}
