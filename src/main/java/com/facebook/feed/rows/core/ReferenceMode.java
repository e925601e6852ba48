package com.facebook.feed.rows.core;

/**
 * How a feed unit adapter holds its model: strongly, or weakly so that a unit dropped from the
 * list can be collected while its adapter is still cached.
 */
public enum ReferenceMode {
  STRONG,
  WEAK
}
