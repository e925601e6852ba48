/*
 * Pager adapter over a caller-supplied item list in which every page shares one view type.
 * setItems replaces the list, caches whether it holds more than one item and notifies observers; a
 * null list gives a count of zero. getItemPosition labels a page as first, inner or last from its
 * index.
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
  private boolean multipleItems;

  protected FeedRecyclablePagerAdapter(RecyclableViewPoolManager rvpm) {
    super(rvpm);
  }

  @Override
  protected ViewType getViewType(int position) {
    return getViewType();
  }

  @Override
  protected ITEM getItem(int position) {
    return items.get(position);
  }

  protected abstract ViewType getViewType();

  public void setItems(List<ITEM> items) {
    this.items = items;
    multipleItems = items != null && items.size() > 1;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  protected List<ITEM> getItems() {
    return items;
  }

  public boolean hasMultipleItems() {
    return multipleItems;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // A page matches its object only by identity of the tag stored under
    // feed_recyclable_pager_tag.
    return view.getTag(R.id.feed_recyclable_pager_tag) == object;
  }

  protected HScrollFeedItem$Position getItemPosition(int position, int itemCount) {
    // FIRST is tested first, so with itemCount 1 position 0 is FIRST; with 3 items positions 0, 1,
    // 2 give FIRST, INNER, LAST.
    return position == 0 ? HScrollFeedItem$Position.FIRST :
        position == itemCount - 1 ? HScrollFeedItem$Position.LAST :
              HScrollFeedItem$Position.INNER;
  }
}
