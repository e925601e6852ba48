/*
 * Adapts a keyword search results collection to a list view by flattening it into rows through an
 * adapters collection built from a feed-unit adapter factory. Each list position maps to a
 * BoundedAdapter, which pairs a feed-unit adapter with an offset into its rows. Binding and
 * row-type lookup both go through that pair. A row controller turns row types into view types, and
 * a view factory inflates the views. The collection is recomputed on construction and on every
 * notifyDataSetChanged.
 */
package com.facebook.search.keyword;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.AdaptersCollection;
import com.facebook.feed.rows.AdaptersCollectionProvider;
import com.facebook.feed.rows.BoundedAdapter;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.keyword.rows.KeywordSearchFeedUnitAdapterFactory;
import com.facebook.search.keyword.rows.SearchFeedListType;
import com.facebook.widget.listview.FbBaseAdapter;

import javax.inject.Inject;

public class KeywordResultsAdapter extends FbBaseAdapter {

  private final ListItemRowController rowController;
  private final AdaptersCollection adapters;
  private final FeedUnitViewFactory viewFactory;

  @Inject
  public KeywordResultsAdapter(
      ListItemRowController rowController,
      @Assisted KeywordSearchResultsCollection queryResults,
      KeywordSearchFeedUnitAdapterFactory adapterFactory,
      AdaptersCollectionProvider adaptersProvider,
      FeedEdgeListItemComparator comparator,
      FeedUnitViewFactory viewFactory) {

    this.rowController = rowController;
    this.adapters = adaptersProvider.create(
        adapterFactory,
        queryResults,
        SearchFeedListType.getInstance(),
        comparator);
    // Computes the rows up front so getCount and getItem are valid before the first change
    // notification.
    this.adapters.update();
    this.viewFactory = viewFactory;

  }

  @Override
  public View createView(int viewType, ViewGroup parent) {
    // The row controller turns the view type number back into a row type, which is what the view
    // factory needs to build the view.
    View view = viewFactory.createView(rowController.getRowTypeAt(viewType), parent);
    return view;
  }

  @Override
  public void bindView(Object rawItem, View view, int position, ViewGroup parent) {
    // Items are the BoundedAdapter objects that getItem returns; the offset selects which row of
    // that feed unit's adapter is bound into the view.
    BoundedAdapter composite = (BoundedAdapter) rawItem;
    composite.feedUnitAdapter.bindView(view, composite.offset);
  }

  @Override
  public int getCount() {
    return adapters.getCount();
  }

  @Override
  public Object getItem(int position) {
    return adapters.getAdapterAt(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    FeedRowType rowType = getRowType(position);
    return rowController.getViewType(rowType);
  }

  /**
   * Prefers the row type the feed-unit adapter reports for this offset. When the adapter has none,
   * it falls back to the type the row controller picks for the whole feed unit.
   */
  private FeedRowType getRowType(int position) {
    BoundedAdapter composite = (BoundedAdapter) getItem(position);
    if (composite.feedUnitAdapter.hasRowType(composite.offset)) {
      return composite.feedUnitAdapter.getRowType(composite.offset);
    } else {
      return rowController.getRowType(composite.feedUnitAdapter.getFeedUnit());
    }
  }

  @Override
  public int getViewTypeCount() {
    return rowController.getViewTypeCount();
  }

  @Override
  public void notifyDataSetChanged() {
    // Recomputes the row layout before notifying observers, so the list reads counts and items
    // from the updated collection.
    adapters.update();
    super.notifyDataSetChanged();
  }

  /**
   * Returns the index, within the adapters collection, of the adapter covering this list position;
   * the list controller uses it to judge how close scrolling is to the last result.
   */
  public int getAdapterIndex(int position) {
    return adapters.getAdapterIndex(position);
  }

  /**
   * Releases the row adapters; the list controller calls this when its list goes away.
   */
  public void dispose() {
    adapters.destroy();
  }
}
