package com.facebook.widget.compositeadapter;

import android.view.View;

/**
 * Hears the actions that an item view reports for its item.
 */
public interface CompositeAdapter$ItemListener<ITEM_ACTION_TYPES extends Enum> {
  void onItemAction(View view, ITEM_ACTION_TYPES action);
}
