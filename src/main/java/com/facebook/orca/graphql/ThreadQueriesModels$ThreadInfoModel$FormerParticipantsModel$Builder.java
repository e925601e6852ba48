/*
 * Public mutable holder whose nodes list the model constructor copies, turning null into an empty
 * list.
 */
package com.facebook.orca.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder {
  @Nullable
  public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> nodes;
}
