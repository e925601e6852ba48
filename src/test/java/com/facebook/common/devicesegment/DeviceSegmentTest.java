/*
 * Checks DeviceSegment.classify against memory, processor count and a low-RAM flag, and checks
 * isInSegment on a fixed segment.
 */
package com.facebook.common.devicesegment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceSegmentTest {
  @Test
  public void classifiesByMemoryProcessorsAndLowRamFlag() {
    // 48 with 2 processors is low end, a single processor is low even at 256, and the flag makes
    // 256 with 8 processors low; the two cases without those limits give mid and high.
    assertEquals(DeviceSegment.LOW_END, DeviceSegment.classify(48, 2, false));
    assertEquals(DeviceSegment.LOW_END, DeviceSegment.classify(256, 1, false));
    assertEquals(DeviceSegment.LOW_END, DeviceSegment.classify(256, 8, true));
    assertEquals(DeviceSegment.MID_END, DeviceSegment.classify(128, 4, false));
    assertEquals(DeviceSegment.HIGH_END, DeviceSegment.classify(256, 8, false));
    assertTrue(new DeviceSegment(DeviceSegment.LOW_END).isInSegment(DeviceSegment.LOW_END));
  }
}
