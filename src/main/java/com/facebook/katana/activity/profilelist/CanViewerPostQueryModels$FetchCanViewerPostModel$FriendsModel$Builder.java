package com.facebook.katana.activity.profilelist;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FriendsModel} constructor. Every field starts at its default.
 */
public final class CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$Builder {
  @Nullable
  public ImmutableList<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel> nodes;
}
