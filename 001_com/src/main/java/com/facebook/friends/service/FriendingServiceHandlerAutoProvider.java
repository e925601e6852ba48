/*
 * Builds FriendingServiceHandler objects for the injection framework. get delegates to
 * createHandler, which looks up a friendship status cache, a single-method runner, thirteen
 * friending protocol method objects and a GraphQL cache manager, and passes them to the handler's
 * constructor.
 */
package com.facebook.friends.service;

import com.facebook.friends.cache.FriendshipStatusCache;
import com.facebook.friends.protocol.AddFriendListMemberMethod;
import com.facebook.friends.protocol.BlacklistPeopleYouMayKnowItemMethod;
import com.facebook.friends.protocol.BlockUserMethod;
import com.facebook.friends.protocol.CancelFriendRequestMethod;
import com.facebook.friends.protocol.IgnoreFriendSuggestionMethod;
import com.facebook.friends.protocol.MarkFriendRequestsSeenMethod;
import com.facebook.friends.protocol.PokeUserMethod;
import com.facebook.friends.protocol.RemoveFriendListMemberMethod;
import com.facebook.friends.protocol.RemoveFriendMethod;
import com.facebook.friends.protocol.RespondToFriendRequestMethod;
import com.facebook.friends.protocol.SendFriendRequestMethod;
import com.facebook.friends.protocol.SetNotificationPreferenceMethod;
import com.facebook.friends.protocol.UpdatePeopleYouMayKnowHistoryMethod;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.AbstractProvider;

public final class FriendingServiceHandlerAutoProvider extends AbstractProvider<FriendingServiceHandler> {
  @Override
  public FriendingServiceHandler get() {
    return createHandler();
  }

  public FriendingServiceHandler createHandler() {
    // Each call constructs a new handler, so nothing is cached here. Every dependency is fetched
    // with getInstance(this), which makes the provider itself the lookup context. The arguments
    // are positional, so when a dependency is added or reordered, their order must match the
    // handler constructor's parameter list exactly.
    return new FriendingServiceHandler(
        FriendshipStatusCache.getInstance(this),
        SingleMethodRunnerImpl.getInstance(this),
        RespondToFriendRequestMethod.getInstance(this),
        SendFriendRequestMethod.getInstance(this),
        CancelFriendRequestMethod.getInstance(this),
        RemoveFriendMethod.getInstance(this),
        UpdatePeopleYouMayKnowHistoryMethod.getInstance(this),
        SetNotificationPreferenceMethod.getInstance(this),
        BlockUserMethod.getInstance(this),
        IgnoreFriendSuggestionMethod.getInstance(this),
        PokeUserMethod.getInstance(this),
        AddFriendListMemberMethod.getInstance(this),
        RemoveFriendListMemberMethod.getInstance(this),
        MarkFriendRequestsSeenMethod.getInstance(this),
        BlacklistPeopleYouMayKnowItemMethod.getInstance(this),
        GraphQLCacheManager.getInstance(this));
  }
}
