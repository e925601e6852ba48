package com.facebook.friends.constants;

/** The surface a friend request was made from, as reported with the request. */
public enum FriendRequestMakeRef {
  TIMELINE_FRIENDS_BOX
}
