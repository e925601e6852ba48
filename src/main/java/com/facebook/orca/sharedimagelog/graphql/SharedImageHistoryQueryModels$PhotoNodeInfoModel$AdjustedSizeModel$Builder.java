package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AdjustedSizeModel} constructor. Every field starts at its
 * default.
 */
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$Builder {
  @Nullable
  public String uri;
}
