package com.facebook.feed.rows.core;

import javax.annotation.Nullable;

/**
 * Makes the adapter that turns one list item's model into rows.
 */
public interface FeedUnitAdapterFactory<T> {

  FeedUnitAdapter createAdapter(
      @Nullable T model, ReferenceMode referenceMode, FeedListType feedListType);
}
