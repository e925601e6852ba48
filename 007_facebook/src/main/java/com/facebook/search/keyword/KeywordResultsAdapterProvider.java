/*
 * Assisted provider that creates a KeywordResultsAdapter for one results collection, filling the
 * adapter's other constructor arguments from the injector this provider is cast to.
 */
package com.facebook.search.keyword;

import com.facebook.feed.rows.AdaptersCollectionProvider;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.keyword.rows.KeywordSearchFeedUnitAdapterFactory;

public class KeywordResultsAdapterProvider extends AbstractAssistedProvider<KeywordResultsAdapter> {
  public final KeywordResultsAdapter create(KeywordSearchResultsCollection keywordSearchResultsCollection) {
    // Argument order must match the KeywordResultsAdapter constructor: row controller, collection,
    // feed-unit adapter factory, adapters-collection provider, comparator, view factory. The
    // comparator is fetched without the injector, unlike the other singletons.
    return new KeywordResultsAdapter(ListItemRowController.getInstance(this), keywordSearchResultsCollection, KeywordSearchFeedUnitAdapterFactory.getInstance(this), (AdaptersCollectionProvider) (Object) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(AdaptersCollectionProvider.class), FeedEdgeListItemComparator.getInstance(), FeedUnitViewFactory.getInstance(this));
  }
}
