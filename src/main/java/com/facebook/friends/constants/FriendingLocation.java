package com.facebook.friends.constants;

import javax.annotation.Nullable;

/**
 * A surface that friending actions are taken from, with the refs its cancels, answers and
 * unfriends report. A null ref leaves the choice to the caller.
 */
public enum FriendingLocation {
  PROFILE_BROWSER(
      FriendRequestCancelRef.FRIEND_LIST_PROFILE, FriendRequestResponseRef.FRIEND_LIST_PROFILE, null);

  @Nullable public final FriendRequestCancelRef friendRequestCancelRef;
  @Nullable public final FriendRequestResponseRef friendRequestResponseRef;
  @Nullable public final RemoveFriendRef removeFriendRef;

  FriendingLocation(
      @Nullable FriendRequestCancelRef friendRequestCancelRef,
      @Nullable FriendRequestResponseRef friendRequestResponseRef,
      @Nullable RemoveFriendRef removeFriendRef) {
    this.friendRequestCancelRef = friendRequestCancelRef;
    this.friendRequestResponseRef = friendRequestResponseRef;
    this.removeFriendRef = removeFriendRef;
  }
}
