package com.facebook.quicklog.identifiers;

/**
 * Builds the quick-performance-logger ids of the identifier classes: the module number in the
 * high 16 bits and the event number within that module in the low 16 bits.
 */
public final class Utils {

  private Utils() {
  }

  public static int makeId(short module, short event) {
    return ((module & 0xFFFF) << 16) | (event & 0xFFFF);
  }
}
