/*
 * List adapter that exposes the keyword results collection as rows. An AdaptersCollection built
 * over the collection supplies items that are BoundedAdapter objects, each pairing a row adapter
 * with a row index. getView creates row views by view type through the row controller and view
 * factory, and bindView lets the item's own adapter fill them. notifyDataSetChanged rebuilds that
 * collection before telling the list view, so counts and items follow the results.
 */
package com.facebook.search.keyword;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.dispose.Disposable;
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

public class KeywordResultsAdapter extends FbBaseAdapter implements Disposable {
  private final AdaptersCollection adaptersCollection;
  private final FeedUnitViewFactory feedUnitViewFactory;
  private final ListItemRowController listItemRowController;
  private boolean disposed;

  @Inject
  public KeywordResultsAdapter(ListItemRowController listItemRowController, @Assisted KeywordSearchResultsCollection keywordSearchResultsCollection, KeywordSearchFeedUnitAdapterFactory keywordSearchFeedUnitAdapterFactory, AdaptersCollectionProvider adaptersCollectionProvider, FeedEdgeListItemComparator feedEdgeListItemComparator, FeedUnitViewFactory feedUnitViewFactory) {
    this.listItemRowController = listItemRowController;
    this.adaptersCollection = adaptersCollectionProvider.get(keywordSearchFeedUnitAdapterFactory, keywordSearchResultsCollection, SearchFeedListType.getInstance(), feedEdgeListItemComparator);
    // Rebuilt once here so getCount and getItem are valid before the first notifyDataSetChanged.
    this.adaptersCollection.rebuild();
    this.feedUnitViewFactory = feedUnitViewFactory;
  }

  /**
   * Here i is a view type, not a position; the row controller maps it back to a row type for the
   * view factory.
   */
  public final View getView(int i, ViewGroup viewGroup) {
    return this.feedUnitViewFactory.createView(this.listItemRowController.getRowTypeForViewType(i), viewGroup);
  }

  /**
   * obj is the item for this row, a BoundedAdapter; its own adapter binds the view at its row
   * index, and any other item type throws ClassCastException.
   */
  public final void bindView(Object obj, View view, int i, ViewGroup viewGroup) {
    BoundedAdapter boundedAdapter = (BoundedAdapter) obj;
    boundedAdapter.adapter.bindView(view, boundedAdapter.rowIndex);
  }

  public int getCount() {
    return this.adaptersCollection.getCount();
  }

  public int getItemViewType(int i) {
    return this.listItemRowController.getViewType(getRowType(i));
  }

  /**
   * Uses the row type the item's adapter declares for its row index; otherwise looks up a row type
   * by that adapter's view type key.
   */
  private FeedRowType getRowType(int i) {
    BoundedAdapter boundedAdapter = (BoundedAdapter) getItem(i);
    return boundedAdapter.adapter.hasRowType(boundedAdapter.rowIndex) ? boundedAdapter.adapter.getRowType(boundedAdapter.rowIndex) : this.listItemRowController.getRowTypeForKey(boundedAdapter.adapter.getViewTypeKey());
  }

  public int getViewTypeCount() {
    return this.listItemRowController.getViewTypeCount();
  }

  public Object getItem(int i) {
    return this.adaptersCollection.getItem(i);
  }

  /**
   * Positions double as ids, so an item's id changes whenever rows shift.
   */
  public long getItemId(int i) {
    return (long) i;
  }

  /**
   * The rebuild must come before super.notifyDataSetChanged, or the list view would read counts
   * and items from the state before the change.
   */
  public void notifyDataSetChanged() {
    this.adaptersCollection.rebuild();
    super.notifyDataSetChanged();
  }

  /**
   * Disposes the adapters collection and records it so isDisposed reports true afterwards.
   */
  public final void dispose() {
    this.adaptersCollection.dispose();
    this.disposed = true;
  }

  public final boolean isDisposed() {
    return this.disposed;
  }

  /**
   * Hands a list position to the adapters collection, which maps it to a unit index.
   */
  public final int getUnitIndexForPosition(int i) {
    return this.adaptersCollection.getUnitIndex(i);
  }
}
