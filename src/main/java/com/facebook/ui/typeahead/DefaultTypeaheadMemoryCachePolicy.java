package com.facebook.ui.typeahead;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

/**
 * When a typeahead controller drops its query cache: on every memory trim, and on an empty query
 * while the cache is disabled. Subclasses narrow both.
 */
public class DefaultTypeaheadMemoryCachePolicy {
  private final MemoryTrimmableRegistry memoryTrimmableRegistry;

  public DefaultTypeaheadMemoryCachePolicy(MemoryTrimmableRegistry memoryTrimmableRegistry) {
    this.memoryTrimmableRegistry = memoryTrimmableRegistry;
  }

  /**
   * Has the controller told of memory trims.
   */
  public void register(MemoryTrimmable trimmable) {
    memoryTrimmableRegistry.register(trimmable);
  }

  public boolean isCacheDisabled() {
    return false;
  }

  public boolean shouldClearOnEmptyQuery() {
    return isCacheDisabled();
  }

  public boolean shouldClearOnTrim(MemoryTrimType trimType) {
    return true;
  }
}
