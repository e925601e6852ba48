package com.facebook.entitycardsplugins.person.widget.actionbar;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;

/**
 * Told when a friending action changes what the person card shows.
 */
public interface PersonCardFriendingController$Listener {
  void onUserBlocked();

  void onFriendingStateChanged(
      GraphQLFriendshipStatus friendshipStatus,
      GraphQLSubscribeStatus subscribeStatus,
      boolean canViewerMessage,
      boolean canViewerPoke);
}
