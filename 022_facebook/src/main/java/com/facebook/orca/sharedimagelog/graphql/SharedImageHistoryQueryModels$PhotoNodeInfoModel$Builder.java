/*
 * Mutable holder whose public fields feed the photo node model: that model's builder constructor
 * copies id, fullsizedImage, mCreationTime, thumbnail, creator and messageObject into its own
 * final fields.
 */
package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder
{
  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel adjustedSize;

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel creator;

  @Nullable
  public String fullsizedImage;

  @Nullable
  public String id;
  /**
   * This is a primitive long, so it reads 0 until it is assigned, while the reference fields start
   * as null.
   */
  public long mCreationTime;

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel messageObject;

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel thumbnail;
}
