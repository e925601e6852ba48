package com.facebook.groups.feed.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupMembersModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$Builder {
  public int count;
  @Nullable
  public ImmutableList<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel> nodes;
}
