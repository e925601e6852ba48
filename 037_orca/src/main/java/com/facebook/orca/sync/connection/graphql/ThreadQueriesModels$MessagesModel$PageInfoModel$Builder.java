/*
 * Mutable inputs for a page-info model; hasPreviousPage is false unless set.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessagesModel$PageInfoModel$Builder {
    @Nullable
    public String startCursor;
    public boolean hasPreviousPage;
}
