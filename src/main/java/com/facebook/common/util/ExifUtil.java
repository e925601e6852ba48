package com.facebook.common.util;

import com.facebook.common.util.injectable.JfifUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the EXIF data of JPEG images.
 */
public final class ExifUtil {
  private ExifUtil() {
  }

  /**
   * The EXIF orientation (1 to 8) of the JPEG data, or 0 when it has none or is no JPEG.
   */
  public static int getOrientation(byte[] jpeg) {
    try {
      return JfifUtil.getInstance(null).getOrientation(new ByteArrayInputStream(jpeg));
    } catch (IOException e) {
      return 0;
    }
  }
}
