package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SubsequentSharedPhotosModel} constructor. Every field starts at its default.
 */
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder {
  @Nullable
  public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel imageCount;
  @Nullable
  public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel photoResult;
}
