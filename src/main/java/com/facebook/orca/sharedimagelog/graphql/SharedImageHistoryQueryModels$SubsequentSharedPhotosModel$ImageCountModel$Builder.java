package com.facebook.orca.sharedimagelog.graphql;

/**
 * Mutable holder passed to the {@code ImageCountModel} constructor. Every field starts at its default.
 */
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder {
  public int count;
}
