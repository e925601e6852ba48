/*
 * Builds the search modules list adapter, wraps it in a managed recycling adapter for a given list
 * view, and holds both for the caller. The wrapping happens once in the constructor, so both
 * getters return the same instances for as long as this object lives.
 */
package com.facebook.search.news;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.inject.Assisted;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ManagedRecycleViewAdapter;

import javax.inject.Inject;

public class SearchModulesListViewAdapterSupplier {
    private final ManagedRecycleViewAdapter recycleAdapter;
    private final FbBaseAdapter adapter;

    @Inject
    public SearchModulesListViewAdapterSupplier(
            @Assisted SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier,
            @Assisted ListItemCollection listItemCollection,
            @Assisted FeedListType feedListType,
            @Assisted BetterListView betterListView,
            SearchModulesListViewAdapterProvider searchModulesListViewAdapterProvider,
            FeedAdapterFactory feedAdapterFactory,
            FbListItemViewPoolManager fbListItemViewPoolManager,
            FbErrorReporter fbErrorReporter) {
        // The plain adapter must exist first because the managed adapter wraps it.
        this.adapter = searchModulesListViewAdapterProvider.createListViewAdapter(partDefinitionSupplier, listItemCollection, feedListType);
        // The feed adapter factory uses the list view, view pool manager and error reporter to
        // build the wrapper around the adapter.
        this.recycleAdapter = feedAdapterFactory.createManagedAdapter(betterListView, this.adapter, fbListItemViewPoolManager, fbErrorReporter);
    }

    /**
     * Returns the recycling adapter that wraps {@link #getAdapter()}.
     */
    public final ManagedRecycleViewAdapter getRecycleAdapter() {
        return this.recycleAdapter;
    }

    public final FbBaseAdapter getAdapter() {
        // The unwrapped adapter. Calling notifyDataSetChanged on it also refreshes its
        // AdaptersCollection before observers are notified.
        return this.adapter;
    }

}
