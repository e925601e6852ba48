package com.facebook.groups.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupsModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel$Builder {
  @Nullable
  public ImmutableList<FetchGroupGraphQLModels$GroupBasicModel> nodes;
}
