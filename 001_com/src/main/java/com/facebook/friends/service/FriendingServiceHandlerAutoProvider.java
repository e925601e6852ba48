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

/**
 * Provider that builds a new FriendingServiceHandler on every get(); it never caches or shares a
 * handler between calls.
 */
public final class FriendingServiceHandlerAutoProvider extends AbstractProvider<FriendingServiceHandler> {
  @Override
  public FriendingServiceHandler get() {
    return createHandler();
  }

  public FriendingServiceHandler createHandler() {
    // Arguments are passed by position, so their order must match the FriendingServiceHandler
    // constructor's parameter order. Each dependency is looked up with this provider as the
    // injector.
    return new FriendingServiceHandler(
        (FriendshipStatusCache) FriendshipStatusCache.getInstance(this),
        SingleMethodRunnerImpl.getInstance(this),
        (RespondToFriendRequestMethod) RespondToFriendRequestMethod.getInstance(this),
        (SendFriendRequestMethod) SendFriendRequestMethod.getInstance(this),
        (CancelFriendRequestMethod) CancelFriendRequestMethod.getInstance(this),
        (RemoveFriendMethod) RemoveFriendMethod.getInstance(this),
        (UpdatePeopleYouMayKnowHistoryMethod) UpdatePeopleYouMayKnowHistoryMethod.getInstance(this),
        (SetNotificationPreferenceMethod) SetNotificationPreferenceMethod.getInstance(this),
        (BlockUserMethod) BlockUserMethod.getInstance(this),
        (IgnoreFriendSuggestionMethod) IgnoreFriendSuggestionMethod.getInstance(this),
        (PokeUserMethod) PokeUserMethod.getInstance(this),
        (AddFriendListMemberMethod) AddFriendListMemberMethod.getInstance(this),
        (RemoveFriendListMemberMethod) RemoveFriendListMemberMethod.getInstance(this),
        (MarkFriendRequestsSeenMethod) MarkFriendRequestsSeenMethod.getInstance(this),
        (BlacklistPeopleYouMayKnowItemMethod) BlacklistPeopleYouMayKnowItemMethod.getInstance(this),
        (GraphQLCacheManager) GraphQLCacheManager.getInstance(this));
  }
}
