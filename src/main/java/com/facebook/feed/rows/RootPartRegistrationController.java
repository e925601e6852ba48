package com.facebook.feed.rows;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableMap;

/**
 * Collects the root group part of each feed unit class into the map the root part definition
 * chooses from. The part is only made when its Lazy is first read.
 */
public class RootPartRegistrationController {
  private final ImmutableMap.Builder<Class<?>, Lazy<?>> rootParts;

  public RootPartRegistrationController(ImmutableMap.Builder rootParts) {
    this.rootParts = rootParts;
  }

  /**
   * Units of unitClass (and its subclasses) are rendered with the given part. A class registered
   * twice makes the map's build() throw.
   */
  public <T> void register(
      Class<T> unitClass, Lazy<? extends GroupPartDefinition<T>> partDefinition) {
    rootParts.put(unitClass, partDefinition);
  }
}
