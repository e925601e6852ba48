package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory extends Parcelable {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments getReactionAttachmentsAsInterface();
}
