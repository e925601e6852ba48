package com.facebook.feed.rows.core.parts;

import com.google.common.base.Function;

/**
 * Helpers for part definitions.
 */
public class PartDefinitions {

  private PartDefinitions() {
  }

  /**
   * Adapts a part to another input type: every input goes through mapper before the part sees it.
   */
  public static <F, T> PartDefinition<F> map(PartDefinition<T> part, Function<F, T> mapper) {
    if (part instanceof SinglePartDefinition) {
      return new MappedSinglePartDefinition((SinglePartDefinition) part, mapper);
    }
    if (part instanceof GroupPartDefinition) {
      return new MappedGroupPartDefinition(mapper, (GroupPartDefinition) part);
    }
    throw new IllegalArgumentException("Unknown part definition " + part);
  }
}
