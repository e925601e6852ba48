package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupRequestToJoinCoreMutationModel} constructor. Every field starts at its default.
 */
public final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$Builder {
  @Nullable
  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel group;
}
