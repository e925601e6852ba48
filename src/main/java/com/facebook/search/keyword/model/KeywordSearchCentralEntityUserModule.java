package com.facebook.search.keyword.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLUser;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * The central entity card of a person. The friendship status is held here, so a friend request
 * sent, cancelled or confirmed shows at once through a new module.
 */
@Immutable
public class KeywordSearchCentralEntityUserModule extends KeywordSearchCentralEntityModule {
  private final GraphQLUser user;
  private final GraphQLFriendshipStatus friendshipStatus;

  public KeywordSearchCentralEntityUserModule(GraphQLUser user) {
    this(user, user.friendshipStatus);
  }

  public KeywordSearchCentralEntityUserModule(
      GraphQLUser user, GraphQLFriendshipStatus friendshipStatus) {
    this.user = user;
    this.friendshipStatus = friendshipStatus;
  }

  public final GraphQLUser getUser() {
    return user;
  }

  @Nullable
  @Override
  public final String getId() {
    return user.getId();
  }

  @Nullable
  @Override
  public final String getName() {
    return user.getName();
  }

  public final GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }
}
