/*
 * Nodes for a FormerParticipantsModel; the model turns a null list into an empty one.
 */
package com.facebook.orca.sync.connection.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder
{

    @Nullable
    public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> nodes;
}
