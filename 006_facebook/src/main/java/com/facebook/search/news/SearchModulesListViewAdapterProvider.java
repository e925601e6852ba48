/*
 * Assisted provider that builds a SearchModulesListViewAdapter from the three per-list arguments.
 * It takes the row controller, view factory and comparator from the injector, along with the two
 * nested assisted providers.
 */
package com.facebook.search.news;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.feed.rows.AdaptersCollectionProvider;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;

public class SearchModulesListViewAdapterProvider extends AbstractAssistedProvider<SearchModulesListViewAdapter> {
    public final SearchModulesListViewAdapter createListViewAdapter(SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier,
                                                                ListItemCollection listItemCollection,
                                                                FeedListType feedListType) {
        // The two assisted providers are fetched on demand from this provider viewed as an
        // InjectorLike, then cast to their types. The comparator's getInstance takes no injector
        // at all.
        return new SearchModulesListViewAdapter(partDefinitionSupplier, listItemCollection, feedListType,
                ListItemRowController.getInstance(this),
                (SearchModulesAdapterFactoryProvider) (Object) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(SearchModulesAdapterFactoryProvider.class),
                (AdaptersCollectionProvider) (Object) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(AdaptersCollectionProvider.class),
                FeedUnitViewFactory.getInstance(this),
                FeedEdgeListItemComparator.getInstance());
    }
}
