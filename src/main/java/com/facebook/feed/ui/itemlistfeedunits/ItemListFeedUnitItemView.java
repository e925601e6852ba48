package com.facebook.feed.ui.itemlistfeedunits;

import android.content.Context;

import com.facebook.widget.CustomLinearLayout;

/**
 * The view of one item of an item-list feed unit. Its controller creates and binds it, and tells
 * it whether it is the unit's last row or has rows after it.
 */
public abstract class ItemListFeedUnitItemView extends CustomLinearLayout {

  public ItemListFeedUnitItemView(Context context) {
    super(context);
  }

  /**
   * More rows follow this item.
   */
  public abstract void setAsInnerItem();

  /**
   * This item is the unit's last row.
   */
  public abstract void setAsLastItem();
}
