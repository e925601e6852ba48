package com.facebook.friends.protocol;

/**
 * The viewer (currentUserId) blocks another user (targetUserId).
 */
public class BlockUserParams {
  public final long currentUserId;
  public final long targetUserId;

  public BlockUserParams(long currentUserId, long targetUserId) {
    this.currentUserId = currentUserId;
    this.targetUserId = targetUserId;
  }
}
