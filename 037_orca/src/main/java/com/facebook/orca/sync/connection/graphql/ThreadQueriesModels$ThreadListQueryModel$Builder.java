/*
 * Mutable input holding the single nullable messageThreads model for a ThreadListQueryModel.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadListQueryModel$Builder
{

    @Nullable
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;
}
