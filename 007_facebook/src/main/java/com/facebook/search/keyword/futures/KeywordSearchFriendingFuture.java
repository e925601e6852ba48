/*
 * Converts a keyword-search friendship event into a friending call, chosen by the user's current
 * friendship status, and returns the client's future. Three statuses are handled: a user who can
 * be requested gets a friend request, an outgoing request is cancelled, and an incoming request is
 * confirmed. Every call is tagged as coming from search. Any other status throws. getInstance
 * builds a new object on each call.
 */
package com.facebook.search.keyword.futures;

import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.events.KeywordSearchUserFriendshipEvent;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class KeywordSearchFriendingFuture {
  private final FriendingClient friendingClient;

  private static KeywordSearchFriendingFuture createInstance(InjectorLike injectorLike) {
    return new KeywordSearchFriendingFuture(
        FriendingClient.getInstance(injectorLike));
  }

  public static KeywordSearchFriendingFuture getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public KeywordSearchFriendingFuture(FriendingClient friendingClient) {
    this.friendingClient = friendingClient;
  }

  public final ListenableFuture changeFriendship(KeywordSearchUserFriendshipEvent event) {
    KeywordSearchCentralEntityUserModule module = event.getUserModule();
    // The status is read from the module carried by the event, and the action taken is the next
    // step from that status. For example, OUTGOING_REQUEST leads to cancelling that request.
    GraphQLFriendshipStatus friendshipStatus = module.getFriendshipStatus();
    if (friendshipStatus == GraphQLFriendshipStatus.CAN_REQUEST) {
      // The module id is converted to a primitive long for the client. The two trailing arguments
      // are passed as null.
      return this.friendingClient.sendFriendRequest(Long.valueOf(module.getId()).longValue(),
          FriendRequestHowFound.SEARCH, null, null);
    } else if (friendshipStatus == GraphQLFriendshipStatus.OUTGOING_REQUEST) {
      return this.friendingClient.cancelFriendRequest(
          Long.valueOf(module.getId()).longValue(), FriendRequestCancelRef.SEARCH);
    } else if (friendshipStatus == GraphQLFriendshipStatus.INCOMING_REQUEST) {
      // An incoming request is always confirmed; this method never declines one.
      return this.friendingClient.respondToFriendRequest(Long.valueOf(module.getId()).longValue(),
          FriendRequestResponse.CONFIRM, FriendRequestResponseRef.SEARCH);
    } else {
      // Reached for any other status, including null, because each earlier branch compares by
      // identity against one constant.
      throw new IllegalArgumentException("This type of friend event is not supported.");
    }
  }
}
