package com.facebook.feed.rows.core.parts;

import android.view.View;

/**
 * Factories of group parts.
 */
public final class GroupPartDefinitions {
  private GroupPartDefinitions() {
  }

  /**
   * A group of the one given row part, always needed.
   */
  public static <T> GroupPartDefinition<T> of(SinglePartDefinition<T, ? extends View> part) {
    return new SingleChildGroupPartDefinition<T>(part);
  }
}
