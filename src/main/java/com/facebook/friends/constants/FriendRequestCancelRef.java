package com.facebook.friends.constants;

/** Where a sent friend request was cancelled from, as reported with the cancel. */
public enum FriendRequestCancelRef {
  ENTITY_CARDS,
  FEED,
  FRIEND_LIST_PROFILE,
  PROFILE,
  SEARCH
}
