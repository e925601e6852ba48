package com.facebook.orca.sharedimagelog.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MessageModel} constructor. Every field starts at its default.
 */
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder {
  @Nullable
  public String text;
}
