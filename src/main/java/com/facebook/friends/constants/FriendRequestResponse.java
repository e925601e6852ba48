package com.facebook.friends.constants;

/** The answer to a received friend request. */
public enum FriendRequestResponse {
  CONFIRM,
  REJECT
}
