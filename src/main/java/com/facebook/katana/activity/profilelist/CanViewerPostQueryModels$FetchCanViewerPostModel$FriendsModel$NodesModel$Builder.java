package com.facebook.katana.activity.profilelist;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel$Builder {
  @Nullable
  public String id;
}
