package com.facebook.feed.rows;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.inject.Lazy;

/**
 * Helpers for the Lazy part definitions that root parts and adapters are given.
 */
public final class PartDefinitionLazys {
  private PartDefinitionLazys() {
  }

  /**
   * Exposes the Lazy of a specific group part as a Lazy of a group part; the part is still made
   * only when the returned Lazy is first read. The
   * cast to a group part happens on each read.
   */
  public static Lazy<GroupPartDefinition<?>> asGroupPartDefinitionLazy(Lazy<?> lazy) {
    return new PartDefinitionLazys$1(lazy);
  }
}
