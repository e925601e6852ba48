package com.facebook.friends.protocol;

import com.facebook.friends.constants.FriendRequestCancelRef;

/**
 * Takes back the viewer's friend request to a user.
 */
public class CancelFriendRequestParams {
  public final long userId;
  public final FriendRequestCancelRef ref;

  public CancelFriendRequestParams(long userId, FriendRequestCancelRef ref) {
    this.userId = userId;
    this.ref = ref;
  }
}
