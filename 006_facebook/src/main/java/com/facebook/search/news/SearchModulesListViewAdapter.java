/*
 * List view adapter that flattens a collection of feed items into rows. An AdaptersCollection maps
 * each list position to a BoundedAdapter, which pairs a per-item FeedUnitAdapter with a row offset
 * inside that item. Binding, counting and view typing all go through that mapping, and the row
 * controller converts between row types and view type numbers.
 */
package com.facebook.search.news;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.feed.rows.AdaptersCollection;
import com.facebook.feed.rows.AdaptersCollectionProvider;
import com.facebook.feed.rows.BoundedAdapter;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;
import com.facebook.widget.listview.FbBaseAdapter;

import javax.inject.Inject;

class SearchModulesListViewAdapter extends FbBaseAdapter {
    private final ListItemRowController rowController;
    private final FeedUnitViewFactory viewFactory;

    private final AdaptersCollection adaptersCollection;

    @Inject
    SearchModulesListViewAdapter(
            @Assisted SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier,
            @Assisted ListItemCollection listItemCollection,
            @Assisted FeedListType feedListType,
            ListItemRowController rowController,
            SearchModulesAdapterFactoryProvider searchModulesAdapterFactoryProvider,
            AdaptersCollectionProvider adaptersCollectionProvider,
            FeedUnitViewFactory feedUnitViewFactory,
            FeedEdgeListItemComparator feedEdgeListItemComparator) {
        this.rowController = rowController;
        // The adapter factory is built here from the assisted supplier, so every item in this list
        // renders with the same part definition.
        adaptersCollection = adaptersCollectionProvider.create(searchModulesAdapterFactoryProvider.createAdapterFactory(partDefinitionSupplier), listItemCollection, feedListType, feedEdgeListItemComparator);
        // Filled once up front so getCount and getItem give correct answers before the first
        // notifyDataSetChanged.
        this.adaptersCollection.update();
        this.viewFactory = feedUnitViewFactory;
    }

    @Override
    public final View createView(int type, ViewGroup parent) {
        // type is a view type number from getItemViewType, which the row controller maps back to a
        // row type for the view factory.
        return viewFactory.createView(this.rowController.getRowTypeAt(type), parent);
    }

    @Override
    public final void bindView(Object item, View view, int position, ViewGroup parent) {
        BoundedAdapter boundedAdapter = (BoundedAdapter) item;
        // The offset picks which of the item's rows this list row shows.
        boundedAdapter.feedUnitAdapter.bindView(view, boundedAdapter.offset);
    }

    @Override
    public int getCount() {
        return this.adaptersCollection.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return this.rowController.getViewType(getRowType(position));
    }

    private FeedRowType getRowType(int position) {
        BoundedAdapter item = (BoundedAdapter)getItem(position);
        // Uses the adapter's own row type for that offset when it has one, otherwise falls back to
        // the controller's row type for the whole feed unit.
        return item.feedUnitAdapter.hasRowType(item.offset) ? item.feedUnitAdapter.getRowType(item.offset) : this.rowController.getRowType(item.feedUnitAdapter.getFeedUnit());
    }

    @Override
    public int getViewTypeCount() {
        return this.rowController.getViewTypeCount();
    }

    @Override
    public Object getItem(int position) {
        return this.adaptersCollection.getAdapterAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes the collection before observers are told, so the list reads the new counts and
        // items when it rebinds.
        this.adaptersCollection.update();
        super.notifyDataSetChanged();
    }
}
