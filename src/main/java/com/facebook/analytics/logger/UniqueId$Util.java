package com.facebook.analytics.logger;

/**
 * Takes a marker's packed id apart: its event id is the high 16 bits, its action id the low 16.
 */
public final class UniqueId$Util {

  private UniqueId$Util() {
  }

  public static short getEventId(int packedId) {
    return (short) (packedId >>> 16);
  }

  public static short getActionId(int packedId) {
    return (short) (packedId & 0xFFFF);
  }
}
