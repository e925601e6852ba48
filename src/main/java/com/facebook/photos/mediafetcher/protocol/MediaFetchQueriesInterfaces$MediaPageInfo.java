package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaPageInfo extends Parcelable {
  @Nullable
  String getEndCursor();

  boolean getHasNextPage();
}
