package com.facebook.groups.feed.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPurposesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$Builder {
  @Nullable
  public ImmutableList<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel> nodes;
}
