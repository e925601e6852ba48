package com.facebook.common.memory;

/**
 * Holds memory (a cache) that it can give back when asked.
 */
public interface MemoryTrimmable {
  void trim(MemoryTrimType trimType);
}
