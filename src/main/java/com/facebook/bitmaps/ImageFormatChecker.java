/*
 * Tells an image's format from its first bytes by checking fixed prefixes in turn: JPEG, PNG, the
 * two GIF forms, then BMP. After those it checks the RIFF and WEBP tags and the chunk tag at
 * offset 12. The stream overload fills a buffer of up to MAX_HEADER_LENGTH bytes and passes it to
 * the byte overload. That overload checks length before it reads any index. The singleton instance
 * exists only for injection, since every check is static.
 */
package com.facebook.bitmaps;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the format of an encoded image from its header bytes.
 */
@Singleton
public class ImageFormatChecker {
  private static ImageFormatChecker instance;

  /** Enough bytes for every header checked here (a WebP extended header is the longest). */
  private static final int MAX_HEADER_LENGTH = 21;

  public static synchronized ImageFormatChecker getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new ImageFormatChecker();
    }
    return instance;
  }

  @Inject
  public ImageFormatChecker() {
  }

  /** Reads the header from the stream (which is left past it) and returns the format. */
  public static ImageFormat getImageFormat(InputStream inputStream) {
    Preconditions.checkNotNull(inputStream);
    byte[] header = new byte[MAX_HEADER_LENGTH];
    int length = 0;
    try {
      // A read may return fewer bytes than asked, so the loop keeps reading until 21 bytes or end
      // of stream; a short input ends with a smaller length, and only signatures that fit can
      // match.
      while (length < MAX_HEADER_LENGTH) {
        int read = inputStream.read(header, length, MAX_HEADER_LENGTH - length);
        if (read == -1) {
          break;
        }
        length += read;
      }
    } catch (IOException e) {
      // A failed read gives UNKNOWN instead of an exception, and the stream is left wherever the
      // read stopped.
      return ImageFormat.UNKNOWN;
    }
    return getImageFormat(header, length);
  }

  public static ImageFormat getImageFormat(byte[] header, int length) {
    if (startsWith(header, length, new int[] {0xFF, 0xD8, 0xFF})) {
      return ImageFormat.JPEG;
    }
    if (startsWith(header, length, new int[] {0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A})) {
      return ImageFormat.PNG;
    }
    if (startsWith(header, length, new int[] {'G', 'I', 'F', '8', '7', 'a'})
        || startsWith(header, length, new int[] {'G', 'I', 'F', '8', '9', 'a'})) {
      return ImageFormat.GIF;
    }
    if (startsWith(header, length, new int[] {'B', 'M'})) {
      return ImageFormat.BMP;
    }
    // The check for at least 16 bytes makes offsets 0 to 15 safe, which matchesAt needs because it
    // does no length check of its own.
    if (length >= 16 && matchesAt(header, 0, "RIFF") && matchesAt(header, 8, "WEBP")) {
      if (matchesAt(header, 12, "VP8 ")) {
        return ImageFormat.WEBP_SIMPLE;
      }
      if (matchesAt(header, 12, "VP8L")) {
        return ImageFormat.WEBP_LOSSLESS;
      }
      // The VP8X flags sit at index 20, so fewer than 21 bytes falls through to UNKNOWN.
      if (matchesAt(header, 12, "VP8X") && length >= 21) {
        int flags = header[20] & 0xFF;
        // The animation bit is tested before the alpha bit, so an animated file with alpha is
        // reported as WEBP_ANIMATED.
        if ((flags & 0x02) != 0) {
          return ImageFormat.WEBP_ANIMATED;
        }
        if ((flags & 0x10) != 0) {
          return ImageFormat.WEBP_EXTENDED_WITH_ALPHA;
        }
        return ImageFormat.WEBP_EXTENDED;
      }
    }
    return ImageFormat.UNKNOWN;
  }

  private static boolean startsWith(byte[] header, int length, int[] prefix) {
    if (length < prefix.length) {
      return false;
    }
    for (int i = 0; i < prefix.length; i++) {
      // The mask turns the signed byte into 0 to 255, so byte -1 compares equal to the prefix
      // value 0xFF.
      if ((header[i] & 0xFF) != prefix[i]) {
        return false;
      }
    }
    return true;
  }

  private static boolean matchesAt(byte[] header, int offset, String ascii) {
    for (int i = 0; i < ascii.length(); i++) {
      if (header[offset + i] != (byte) ascii.charAt(i)) {
        return false;
      }
    }
    return true;
  }
}
