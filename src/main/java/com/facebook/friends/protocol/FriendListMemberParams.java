package com.facebook.friends.protocol;

/**
 * A user added to or taken off one of the viewer's friend lists.
 */
public class FriendListMemberParams {
  public final String friendListId;
  public final long userId;

  public FriendListMemberParams(String friendListId, long userId) {
    this.friendListId = friendListId;
    this.userId = userId;
  }
}
