/*
 * A single public, nullable uri string, which Java leaves null until a caller sets it.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder
{

    @Nullable
    public String uri;
}
