package com.facebook.common.util.injectable;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JfifUtilTest {
  /**
   * A JPEG whose EXIF block gives its first directory's offset with the high bit set: the data
   * tells no orientation, and reading it does not throw.
   */
  @Test
  public void exifWithNegativeDirectoryOffsetHasNoOrientation() throws Exception {
    byte[] jpeg = {
        (byte) 0xFF, (byte) 0xD8,
        (byte) 0xFF, (byte) 0xE1, 0x00, 0x12,
        'E', 'x', 'i', 'f', 0x00, 0x00,
        'M', 'M', 0x00, 0x2A, (byte) 0x80, 0x00, 0x00, 0x08, 0x00, 0x00,
        (byte) 0xFF, (byte) 0xD9};

    assertEquals(0, new JfifUtil().getOrientation(new ByteArrayInputStream(jpeg)));
  }
}
