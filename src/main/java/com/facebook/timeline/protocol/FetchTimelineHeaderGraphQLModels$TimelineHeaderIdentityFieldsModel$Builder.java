package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderIdentityFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String alternateName;
  public boolean isPartial;
  public boolean isVerified;
  public boolean isWorkUser;
  public boolean isMemorialized;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
}
