/*
 * Scans JPEG bytes marker by marker, either for the frame size or for the EXIF orientation, and
 * maps an orientation to a rotation angle. Both scans first require the start-of-image marker.
 * They then hop from segment to segment with nextMarker and each segment's length field, and give
 * up at start-of-scan or end-of-image. The stream helpers throw IOException on truncated data;
 * getDimensions turns that into null, while getOrientation passes it on.
 */
package com.facebook.common.util.injectable;

import android.graphics.Rect;

import com.facebook.inject.InjectorLike;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads what JPEG (JFIF/EXIF) data says about its image: the size from the frame header and the
 * EXIF orientation from the APP1 segment.
 */
@Singleton
public class JfifUtil {
  private static final JfifUtil INSTANCE = new JfifUtil();

  private static final int MARKER_FIRST_BYTE = 0xFF;
  private static final int MARKER_SOI = 0xD8;
  private static final int MARKER_SOS = 0xDA;
  private static final int MARKER_EOI = 0xD9;
  private static final int MARKER_APP1 = 0xE1;
  private static final int EXIF_TAG_ORIENTATION = 0x0112;

  @Inject
  public JfifUtil() {
  }

  /**
   * Always returns the one shared instance; the injector is not used, so null is accepted.
   */
  public static JfifUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The image's width and height (as a rect from 0, 0), or null when no frame header is found.
   */
  @Nullable
  public Rect getDimensions(byte[] jpeg) {
    try {
      InputStream in = new ByteArrayInputStream(jpeg);
      if (!readSoi(in)) {
        return null;
      }
      int marker;
      while ((marker = nextMarker(in)) != -1) {
        if (marker == MARKER_SOS || marker == MARKER_EOI) {
          return null;
        }
        // The length field counts its own two bytes, so FF C0 00 11 leaves 15 payload bytes.
        int length = readShort(in) - 2;
        // SOF0..SOF15 carry the frame size, except DHT (C4), JPG (C8) and DAC (CC).
        if (marker >= 0xC0 && marker <= 0xCF
            && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
          // Skips the sample precision byte. Height comes before width in the frame header.
          in.read();
          int height = readShort(in);
          int width = readShort(in);
          return new Rect(0, 0, width, height);
        }
        skip(in, length);
      }
    } catch (IOException e) {
      return null;
    }
    return null;
  }

  /**
   * The EXIF orientation (1 to 8), or 0 when the data has none.
   */
  public int getOrientation(InputStream in) throws IOException {
    if (!readSoi(in)) {
      return 0;
    }
    int marker;
    while ((marker = nextMarker(in)) != -1) {
      if (marker == MARKER_SOS || marker == MARKER_EOI) {
        return 0;
      }
      int length = readShort(in) - 2;
      // A 14-byte payload holds at most the six-byte Exif header and the eight-byte TIFF header,
      // with no room for an entry count.
      if (marker == MARKER_APP1 && length > 14) {
        byte[] app1 = new byte[length];
        readFully(in, app1);
        // Only the first large enough APP1 is examined; if it is not EXIF, the result is 0 without
        // searching further.
        return orientationFromApp1(app1);
      }
      skip(in, length);
    }
    return 0;
  }

  /**
   * The clockwise rotation, in degrees, that an EXIF orientation asks for.
   */
  public int getRotationAngle(int orientation) {
    // Only orientations 3, 6 and 8 are pure rotations; every other value, the mirrored ones
    // included, gives 0.
    switch (orientation) {
      case 3:
        return 180;
      case 6:
        return 90;
      case 8:
        return 270;
      default:
        return 0;
    }
  }

  private static int orientationFromApp1(byte[] app1) {
    // "Exif\0\0", then a TIFF header: byte order, 42, offset of IFD0.
    if (app1[0] != 'E' || app1[1] != 'x' || app1[2] != 'i' || app1[3] != 'f') {
      return 0;
    }
    // The TIFF header follows the six-byte "Exif\0\0" header, and IFD offsets count from its
    // start.
    int tiff = 6;
    // "II" marks little-endian; any other byte order mark is read as big-endian.
    boolean littleEndian = app1[tiff] == 'I' && app1[tiff + 1] == 'I';
    // The common IFD0 offset of 8 gives ifd = 14. A huge offset can overflow to a negative value,
    // which the next check rejects.
    int ifd = tiff + readInt(app1, tiff + 4, littleEndian);
    if (ifd < tiff || ifd > app1.length - 2) {
      return 0;
    }
    // Each entry is 12 bytes: tag, type, count and a four-byte value field.
    int entries = readShort(app1, ifd, littleEndian);
    for (int i = 0; i < entries; i++) {
      int entry = ifd + 2 + i * 12;
      // A truncated entry ends the search with 0 instead of reading past the array.
      if (entry + 12 > app1.length) {
        return 0;
      }
      if (readShort(app1, entry, littleEndian) == EXIF_TAG_ORIENTATION) {
        // A SHORT value sits in the first two bytes of the value field, at entry offset 8.
        return readShort(app1, entry + 8, littleEndian);
      }
    }
    return 0;
  }

  private static boolean readSoi(InputStream in) throws IOException {
    return in.read() == MARKER_FIRST_BYTE && in.read() == MARKER_SOI;
  }

  /**
   * The next marker's code, skipping fill bytes, or -1 at the end of the data.
   */
  private static int nextMarker(InputStream in) throws IOException {
    int b = in.read();
    // Bytes before the next 0xFF are not part of any marker and are skipped.
    while (b != -1 && b != MARKER_FIRST_BYTE) {
      b = in.read();
    }
    // Runs of 0xFF are fill bytes; the first other byte is the marker code, or -1 at the end.
    while (b == MARKER_FIRST_BYTE) {
      b = in.read();
    }
    return b;
  }

  private static int readShort(InputStream in) throws IOException {
    int high = in.read();
    int low = in.read();
    if (high == -1 || low == -1) {
      throw new IOException("Unexpected end of JPEG data");
    }
    // JPEG segment fields are big-endian.
    return (high << 8) | low;
  }

  private static void skip(InputStream in, long bytes) throws IOException {
    long remaining = bytes;
    while (remaining > 0) {
      long skipped = in.skip(remaining);
      // skip() may skip nothing before the end of the data, so reading one byte tells the end
      // apart.
      if (skipped <= 0) {
        if (in.read() == -1) {
          throw new IOException("Unexpected end of JPEG data");
        }
        skipped = 1;
      }
      remaining -= skipped;
    }
  }

  private static void readFully(InputStream in, byte[] buffer) throws IOException {
    int offset = 0;
    while (offset < buffer.length) {
      int read = in.read(buffer, offset, buffer.length - offset);
      if (read == -1) {
        throw new IOException("Unexpected end of JPEG data");
      }
      offset += read;
    }
  }

  private static int readShort(byte[] data, int offset, boolean littleEndian) {
    int a = data[offset] & 0xFF;
    int b = data[offset + 1] & 0xFF;
    return littleEndian ? (b << 8) | a : (a << 8) | b;
  }

  private static int readInt(byte[] data, int offset, boolean littleEndian) {
    // For little-endian data the high half comes second: the bytes 08 00 00 00 give high 0 and low
    // 8, so 8.
    int high = readShort(data, littleEndian ? offset + 2 : offset, littleEndian);
    int low = readShort(data, littleEndian ? offset : offset + 2, littleEndian);
    return (high << 16) | low;
  }
}
