package com.facebook.friends.protocol;

import com.facebook.friends.constants.RemoveFriendRef;

/**
 * Ends the viewer's friendship with a user.
 */
public class RemoveFriendParams {
  public final long userId;
  public final RemoveFriendRef ref;

  public RemoveFriendParams(long userId, RemoveFriendRef ref) {
    this.userId = userId;
    this.ref = ref;
  }
}
