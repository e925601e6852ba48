package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupLeaveCoreMutationModel} constructor. Every field starts at its default.
 */
public final class GroupMutationsModels$GroupLeaveCoreMutationModel$Builder {
  @Nullable
  public GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel group;
}
