package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNamePartFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderStructuredNameModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel$Builder {
  @Nullable
  public String text;
  @Nullable
  public ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> parts;
}
