package com.facebook.friends.constants;

/** Where a received friend request was answered from, as reported with the answer. */
public enum FriendRequestResponseRef {
  ENTITY_CARDS,
  FRIEND_LIST_PROFILE,
  PROFILE,
  SEARCH
}
