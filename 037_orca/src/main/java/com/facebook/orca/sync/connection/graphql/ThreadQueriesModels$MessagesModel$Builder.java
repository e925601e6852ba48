/*
 * Mutable holder of the two values a MessagesModel is built from; a null nodes list becomes an
 * empty list.
 */
package com.facebook.orca.sync.connection.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessagesModel$Builder {
    @Nullable
    public ThreadQueriesModels$MessagesModel$PageInfoModel pageInfo;
    @Nullable
    public ImmutableList<ThreadQueriesModels$MessageInfoModel> nodes;
}
