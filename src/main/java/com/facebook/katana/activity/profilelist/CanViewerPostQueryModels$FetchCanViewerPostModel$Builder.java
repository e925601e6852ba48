package com.facebook.katana.activity.profilelist;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchCanViewerPostModel} constructor. Every field starts at its default.
 */
public final class CanViewerPostQueryModels$FetchCanViewerPostModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel friends;
}
