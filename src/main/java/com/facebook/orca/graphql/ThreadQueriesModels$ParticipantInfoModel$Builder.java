/*
 * Holds a participant's email and actor model, and either may be null.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ParticipantInfoModel$Builder {
  @Nullable
  public String email;
  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel actor;
}
