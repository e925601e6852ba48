package com.facebook.feed.rows.core.parts;

/**
 * A node of the tree that turns one feed item into rows: either a {@link SinglePartDefinition}
 * (one row) or a {@link GroupPartDefinition} (a list of parts).
 */
public interface PartDefinition<T> {

  /**
   * Whether this part makes rows for the item; a part that is not needed is skipped with all
   * its children.
   */
  boolean isNeeded(T item);
}
