package com.facebook.friends.constants;

/** Where the sender found the person a friend request goes to, as reported with the request. */
public enum FriendRequestHowFound {
  ENTITY_CARDS,
  NEWSFEED,
  PROFILE_BUTTON,
  PROFILE_FRIENDS_BOX,
  SEARCH
}
