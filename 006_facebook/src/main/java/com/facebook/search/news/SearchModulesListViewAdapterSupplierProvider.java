/*
 * Assisted provider that turns a part definition supplier, an item collection, a list type and a
 * list view into a SearchModulesListViewAdapterSupplier. It fills the remaining constructor
 * arguments from the injector.
 */
package com.facebook.search.news;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.rows.MultipleRowsStoriesFeedAdapterFactory;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListItemViewPoolManager;

public class SearchModulesListViewAdapterSupplierProvider
        extends AbstractAssistedProvider<SearchModulesListViewAdapterSupplier> {
    public final SearchModulesListViewAdapterSupplier createListViewAdapterSupplier(
            SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier,
            ListItemCollection listItemCollection, FeedListType feedListType,
            BetterListView betterListView) {
        // The feed adapter factory passed in is the multiple-rows stories implementation, cast to
        // the FeedAdapterFactory interface. The list view adapter provider is fetched on demand as
        // an assisted provider.
        return new SearchModulesListViewAdapterSupplier(partDefinitionSupplier, listItemCollection, feedListType, betterListView,
                (SearchModulesListViewAdapterProvider) (Object) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(SearchModulesListViewAdapterProvider.class),
                (FeedAdapterFactory) MultipleRowsStoriesFeedAdapterFactory.getInstance(this),
                FbListItemViewPoolManager.getInstance(this),
                (FbErrorReporter) FbErrorReporterImpl.getInstance(this));
    }
}
