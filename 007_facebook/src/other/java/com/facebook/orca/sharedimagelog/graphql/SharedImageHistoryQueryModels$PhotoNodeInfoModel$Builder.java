/*
 * Public-field holder for every value of one photo entry: the id, image string, creation time and
 * the four nested models. Reference fields start null, and creationTime starts at 0.
 */
package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder {
    @Nullable
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel adjustedSize;
    public long creationTime;
    @Nullable
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel creator;
    @Nullable
    public String fullsizedImageString;
    @Nullable
    public String id;
    @Nullable
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel messageObject;
    @Nullable
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel thumbnail;
}
