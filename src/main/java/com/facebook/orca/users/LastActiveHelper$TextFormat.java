package com.facebook.orca.users;

/**
 * How a last active text is cased: as written, or in capitals (for titles).
 */
public enum LastActiveHelper$TextFormat {
  NORMAL,
  UPPER_CASE
}
