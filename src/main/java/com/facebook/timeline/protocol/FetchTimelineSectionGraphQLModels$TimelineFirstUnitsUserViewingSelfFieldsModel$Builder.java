package com.facebook.timeline.protocol;

import com.facebook.graphql.model.GraphQLFriendingPossibilitiesConnection;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsUserViewingSelfFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel$Builder {
  @Nullable
  public GraphQLFriendingPossibilitiesConnection friendingPossibilities;
  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel actor;
}
