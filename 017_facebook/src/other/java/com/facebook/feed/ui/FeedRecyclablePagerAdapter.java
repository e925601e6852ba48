/*
 * Base pager adapter that serves one list of items, replaced as a whole by setItems, and uses a
 * single view type for every position. The count, item lookup and multiple-items flag all read
 * that list. getPosition classifies an index as first, inner or last for horizontal scroll items.
 */
package com.facebook.feed.ui;

import android.view.View;

import com.facebook.R;
import com.facebook.ui.recyclablepager.RecyclablePagerAdapter;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

import java.util.List;

@Deprecated
public abstract class FeedRecyclablePagerAdapter<ITEM> extends RecyclablePagerAdapter<ITEM> {
  private List<ITEM> items;
  private boolean hasMultipleItems;

  protected FeedRecyclablePagerAdapter(RecyclableViewPoolManager recyclableViewPoolManager) {
    super(recyclableViewPoolManager);
  }

  /**
   * @return The view type used for every position of the adapter.
   */
  protected abstract ViewType getViewType();

  @Override
  protected final ViewType getItemViewType(int position) {
    return getViewType();
  }

  @Override
  protected final ITEM getItemAt(int index) {
    // Needs a list from setItems first, and index must be below its size.
    return items.get(index);
  }

  /**
   * Gets the HScrollFeedItem Position, based on the adapter's index in the hscroll
   * and the number of items in the hscroll.
   */
  protected static HScrollFeedItem.Position getPosition(int index, int numIterms) {
    // Index 0 is checked before last. With numIterms 1, index 0 gives FIRST, never LAST. With 3
    // items, indexes 0, 1 and 2 give FIRST, INNER and LAST.
    return index == 0
        ? HScrollFeedItem.Position.FIRST
        : index == numIterms - 1
            ? HScrollFeedItem.Position.LAST
            : HScrollFeedItem.Position.INNER;
  }

  public final void setItems(List<ITEM> items) {
    this.items = items;
    // A null, empty or one-item list leaves this false; two or more items set it.
    this.hasMultipleItems = items != null && items.size() > 1;
    d();
  }

  @Override
  public final int c() {
    if (items != null) {
      return items.size();
    }
    // A null list counts as empty.
    return 0;
  }

  protected final List<ITEM> getItems() {
    return items;
  }

  public final boolean hasMultipleItems() {
    return hasMultipleItems;
  }

  @Override
  public final boolean a(View view, Object object) {
    // Compares the tagged object by identity, not equals.
    return view.getTag(R.id.feed_recyclable_pager_tag) == object;
  }
}
