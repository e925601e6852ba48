package com.facebook.groups.protocol;

/**
 * The group mutations; each getter builds a fresh mutation string per call.
 */
public final class GroupMutations {
  private GroupMutations() {
  }

  public static GroupMutations$GroupRequestToJoinCoreMutationString groupRequestToJoinMutation() {
    return new GroupMutations$GroupRequestToJoinCoreMutationString();
  }

  public static GroupMutations$GroupLeaveCoreMutationString groupLeaveMutation() {
    return new GroupMutations$GroupLeaveCoreMutationString();
  }
}
