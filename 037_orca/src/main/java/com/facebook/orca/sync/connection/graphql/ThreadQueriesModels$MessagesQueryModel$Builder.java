/*
 * Mutable input for a query model; messages stays null unless set.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessagesQueryModel$Builder {
    @Nullable
    public ThreadQueriesModels$MessagesModel messages;
}
