package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineSectionBasicFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String label;
}
