package com.facebook.feed.rows;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the rows collection of one list from the caller's adapter factory, items, list type and
 * comparator.
 */
public class AdaptersCollectionProvider extends AbstractAssistedProvider<AdaptersCollection> {

  public <T> AdaptersCollection<T> create(
      FeedUnitAdapterFactory adapterFactory,
      ListItemCollection<T> items,
      FeedListType feedListType,
      FeedEdgeListItemComparator comparator) {
    return new AdaptersCollection<T>(adapterFactory, items, feedListType, comparator);
  }
}
