package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupRecordNotificationNuxDisplayCoreMutationModel} constructor. Every field starts at its default.
 */
public final class GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$Builder {
  @Nullable
  public GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel group;
}
