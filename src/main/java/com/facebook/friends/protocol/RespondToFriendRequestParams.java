/*
 * Holds the input of RespondToFriendRequestMethod.
 */
package com.facebook.friends.protocol;

import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;

/**
 * The viewer's answer (confirm or reject) to a user's friend request.
 */
public class RespondToFriendRequestParams {
  public final long userId;
  public final FriendRequestResponse response;
  public final FriendRequestResponseRef ref;

  /**
   * No argument is checked here; a null response or ref fails later, when the request reads their
   * names.
   */
  public RespondToFriendRequestParams(
      long userId, FriendRequestResponse response, FriendRequestResponseRef ref) {
    this.userId = userId;
    this.response = response;
    this.ref = ref;
  }
}
