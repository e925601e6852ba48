package com.facebook.friends.protocol;

import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;

import javax.annotation.Nullable;

/**
 * A friend request from the viewer to a user: where the viewer found the user, and from which
 * screen the request was made.
 */
public class SendFriendRequestParams {
  public final long userId;
  public final FriendRequestHowFound howFound;
  @Nullable public final String peopleYouMayKnowLocation;
  @Nullable public final FriendRequestMakeRef ref;

  public SendFriendRequestParams(
      long userId,
      FriendRequestHowFound howFound,
      @Nullable String peopleYouMayKnowLocation,
      @Nullable FriendRequestMakeRef ref) {
    this.userId = userId;
    this.howFound = howFound;
    this.peopleYouMayKnowLocation = peopleYouMayKnowLocation;
    this.ref = ref;
  }
}
