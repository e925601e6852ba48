package com.facebook.feed.rows;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.ReferenceMode;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a list of items: one feed unit adapter per item (kept across updates while the
 * item stays the same and its unit keeps its fetch time, which a change in place such as a hide
 * stamps anew), and for every list position the item and row it shows. A feed edge's adapter is
 * made for the unit it holds.
 */
public class AdaptersCollection<T> {
  private final FeedUnitAdapterFactory adapterFactory;
  private final ListItemCollection<T> items;
  private final FeedListType feedListType;
  private final FeedEdgeListItemComparator comparator;

  private final List<T> adaptedItems = new ArrayList<T>();
  private final List<FeedUnitAdapter> adapters = new ArrayList<FeedUnitAdapter>();
  private final List<Long> adaptedFetchTimes = new ArrayList<Long>();
  /** Position of each item's first row; one more entry holds the total row count. */
  private int[] firstRows = new int[] {0};

  public AdaptersCollection(
      FeedUnitAdapterFactory adapterFactory,
      ListItemCollection<T> items,
      FeedListType feedListType,
      FeedEdgeListItemComparator comparator) {
    this.adapterFactory = adapterFactory;
    this.items = items;
    this.feedListType = feedListType;
    this.comparator = comparator;
  }

  /**
   * Brings the rows in line with the items: an item that was adapted before keeps its adapter,
   * a new one gets a new adapter, and the adapters of items that are gone are released.
   */
  @SuppressWarnings("unchecked")
  public void update() {
    int count = items.size();
    List<T> newItems = new ArrayList<T>(count);
    List<FeedUnitAdapter> newAdapters = new ArrayList<FeedUnitAdapter>(count);
    List<Long> newFetchTimes = new ArrayList<Long>(count);
    Map<FeedUnitAdapter, Boolean> kept = new IdentityHashMap<FeedUnitAdapter, Boolean>();
    int[] newFirstRows = new int[count + 1];
    int row = 0;
    for (int i = 0; i < count; i++) {
      T item = items.get(i);
      FeedUnitAdapter adapter = findAdapter(item, kept);
      if (adapter == null) {
        Object model = item instanceof FeedEdge ? ((FeedEdge) item).getFeedUnit() : item;
        adapter = adapterFactory.createAdapter(model, ReferenceMode.STRONG, feedListType);
      }
      kept.put(adapter, Boolean.TRUE);
      newItems.add(item);
      newAdapters.add(adapter);
      newFetchTimes.add(fetchTimeOf(item));
      newFirstRows[i] = row;
      row += adapter.getRowCount();
    }
    newFirstRows[count] = row;
    for (FeedUnitAdapter old : adapters) {
      if (!kept.containsKey(old)) {
        old.release();
      }
    }
    adaptedItems.clear();
    adaptedItems.addAll(newItems);
    adapters.clear();
    adapters.addAll(newAdapters);
    adaptedFetchTimes.clear();
    adaptedFetchTimes.addAll(newFetchTimes);
    firstRows = newFirstRows;
  }

  private static long fetchTimeOf(Object item) {
    Object model = item instanceof FeedEdge ? ((FeedEdge) item).getFeedUnit() : item;
    return model instanceof FeedUnit ? ((FeedUnit) model).getFetchTimeMs() : -1;
  }

  private FeedUnitAdapter findAdapter(T item, Map<FeedUnitAdapter, Boolean> taken) {
    for (int i = 0; i < adaptedItems.size(); i++) {
      FeedUnitAdapter adapter = adapters.get(i);
      if (!taken.containsKey(adapter) && comparator.isSameItem(adaptedItems.get(i), item)
          && adaptedFetchTimes.get(i) == fetchTimeOf(item)) {
        return adapter;
      }
    }
    return null;
  }

  /**
   * The number of rows of all items.
   */
  public int getCount() {
    return firstRows[firstRows.length - 1];
  }

  /**
   * The item, adapter and row shown at the list position.
   */
  public BoundedAdapter<T> getAdapterAt(int position) {
    int index = getAdapterIndex(position);
    return new BoundedAdapter<T>(
        adaptedItems.get(index), adapters.get(index), position - firstRows[index]);
  }

  /**
   * The index of the item whose rows include the list position; a position past the last row
   * (a footer's, or the end of the visible rows) gives the last item.
   */
  public int getAdapterIndex(int position) {
    if (position < 0) {
      throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }
    int low = 0;
    int high = adapters.size() - 1;
    while (low < high) {
      int mid = (low + high + 1) >>> 1;
      if (firstRows[mid] <= position) {
        low = mid;
      } else {
        high = mid - 1;
      }
    }
    return low;
  }

  /**
   * The list position of the first row of the item at the index; the row count past the last.
   */
  public int getAdapterPosition(int index) {
    return firstRows[Math.max(0, Math.min(index, firstRows.length - 1))];
  }

  /**
   * Releases every adapter, so the next update makes them anew (after a configuration change,
   * say).
   */
  public void invalidate() {
    for (FeedUnitAdapter adapter : adapters) {
      adapter.release();
    }
    adaptedItems.clear();
    adapters.clear();
    adaptedFetchTimes.clear();
    firstRows = new int[] {0};
  }

  /**
   * Releases every adapter when the list goes away.
   */
  public void destroy() {
    invalidate();
  }
}
