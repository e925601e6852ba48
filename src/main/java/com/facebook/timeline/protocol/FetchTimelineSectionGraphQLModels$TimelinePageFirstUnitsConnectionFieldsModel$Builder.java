package com.facebook.timeline.protocol;

import com.facebook.graphql.model.GraphQLFeedUnit;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePageFirstUnitsConnectionFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel$Builder {
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  @Nullable
  public ImmutableList<GraphQLFeedUnit> nodes;
}
