package com.facebook.groups.protocol;

import com.facebook.graphql.enums.GraphQLGroupJoinState;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupModel} constructor. Every field starts at its default.
 */
public final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public GraphQLGroupJoinState viewerJoinState;
}
