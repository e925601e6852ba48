package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments extends Parcelable {
  @Nullable
  ImmutableList<? extends MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes> getNodes();

  @Nullable
  MediaFetchQueriesInterfaces$MediaPageInfo getPageInfoAsInterface();
}
