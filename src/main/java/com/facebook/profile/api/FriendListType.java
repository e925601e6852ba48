package com.facebook.profile.api;

/**
 * Which of a profile's friends a friend list shows; its name is the {@code type} of the profile's
 * friends URI ({@code FBLinks.USER_FRIENDS}).
 */
public enum FriendListType {
  ALL_FRIENDS,
}
