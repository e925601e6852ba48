package com.facebook.timeline.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePageFirstSectionsConnectionFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel$Builder {
  @Nullable
  public ImmutableList<FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel> nodes;
}
