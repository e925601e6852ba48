package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromAlbum extends Parcelable {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media getMediaAsInterface();
}
