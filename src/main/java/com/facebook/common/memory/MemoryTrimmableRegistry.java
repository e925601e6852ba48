package com.facebook.common.memory;

/**
 * Where holders of memory register, to be asked to trim it.
 */
public interface MemoryTrimmableRegistry {
  void register(MemoryTrimmable trimmable);

  void unregister(MemoryTrimmable trimmable);
}
