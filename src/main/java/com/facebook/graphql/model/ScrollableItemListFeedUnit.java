package com.facebook.graphql.model;

import java.util.List;

/**
 * An item list unit whose items are paged through sideways; it remembers which item is in view,
 * so a rebound view shows the same one.
 */
public interface ScrollableItemListFeedUnit<T> extends ItemListFeedUnit {
  /**
   * The models the pager binds, one per page.
   */
  List<T> getItemViewModels();

  /**
   * Tells two bindings of the same unit apart from bindings of another one.
   */
  String getUnitId();

  int getVisibleItemPosition();

  void setVisibleItemPosition(int position);
}
