package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleIconFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineUserBylineFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel$Builder {
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleIconFieldsModel icon;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel text;
}
