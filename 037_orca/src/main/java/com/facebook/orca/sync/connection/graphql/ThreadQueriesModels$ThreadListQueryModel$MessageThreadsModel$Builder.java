/*
 * Mutable input for MessageThreadsModel: a nullable cursor string, two int counts that start at 0,
 * and a nullable threads list.
 */
package com.facebook.orca.sync.connection.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder
{

    @Nullable
    public String cursor;
    public int totalCount;
    public int unreadCount;

    @Nullable
    public ImmutableList<ThreadQueriesModels$ThreadInfoModel> threads;
}
