package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupsQueryModel$Builder {
  @Nullable
  public FetchGroupGraphQLModels$GroupsQueryModel$ActorModel actor;
}
