package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePivotToastUserFieldsModel} constructor. Every field starts at its default.
 */
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String firstName;
  @Nullable
  public GraphQLFriendshipStatus friendshipStatus;
  @Nullable
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel profilePicture;
}
