/*
 * Mutable holder for a thumbnail's uri; it starts null.
 */
package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder {
    @Nullable
    public String uri;
}
