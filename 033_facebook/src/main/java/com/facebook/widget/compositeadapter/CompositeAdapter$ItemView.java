package com.facebook.widget.compositeadapter;

/**
 * Implemented by item views that report item actions back through an item listener,
 * which the adapter provides using setItemListener.
 */
public interface CompositeAdapter$ItemView<ITEM_ACTION_TYPES extends Enum> {
  /**
   * Called once, when the view is created, with a listener shared by all views of the adapter.
   */
  void setItemListener(CompositeAdapter$ItemListener<ITEM_ACTION_TYPES> itemListener);
}
