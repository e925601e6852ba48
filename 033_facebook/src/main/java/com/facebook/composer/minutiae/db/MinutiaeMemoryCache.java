/*
 * Holds at most one value in memory, which is empty until set. The value is dropped when user data
 * is cleared, or when the memory manager requests any trim except the app-backgrounded kind.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.google.common.base.Optional;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MinutiaeMemoryCache<T> implements IHaveUserData, MemoryTrimmable {
  @Nonnull
  private Optional<T> value = Optional.absent();

  @Inject
  public MinutiaeMemoryCache(MemoryManager memoryManager) {
    memoryManager.registerMemoryTrimmable(this);
  }

  @Override
  public void clearUserData() {
    value = Optional.absent();
  }

  @Override
  public void trim(MemoryTrimType trimType) {
    if (trimType != MemoryTrimType.OnAppBackgrounded) {
      clearUserData();
    }
  }

  public Optional<T> getValue() {
    return value;
  }

  /**
   * Optional.of rejects null, so a set value can only be replaced; use clearUserData to empty the
   * cache.
   */
  public void setValue(@Nonnull T value) {
    this.value = Optional.of(value);
  }
}
