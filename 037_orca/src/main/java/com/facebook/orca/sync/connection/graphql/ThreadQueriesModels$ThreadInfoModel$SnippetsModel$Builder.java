/*
 * Mutable input for SnippetsModel; snippet stays null unless set.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$SnippetsModel$Builder
{

    @Nullable
    public String snippet;
}
