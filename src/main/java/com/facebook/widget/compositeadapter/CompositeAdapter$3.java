package com.facebook.widget.compositeadapter;

import android.view.View;

import com.facebook.R;
import com.google.common.base.Preconditions;

/**
 * Passes the controller the actions item views report, with the item that bindView stored on the
 * view. It throws if no item was tagged.
 */
class CompositeAdapter$3<ITEM_ACTION_TYPES extends Enum>
    implements CompositeAdapter$ItemListener<ITEM_ACTION_TYPES> {
  final CompositeAdapter<ITEM_ACTION_TYPES> adapter;

  CompositeAdapter$3(CompositeAdapter<ITEM_ACTION_TYPES> compositeAdapter) {
    this.adapter = compositeAdapter;
  }

  @Override
  public void onItemAction(View view, ITEM_ACTION_TYPES action) {
    this.adapter.controller.onItemAction(
        this.adapter.context,
        view,
        Preconditions.checkNotNull(view.getTag(R.id.adapter_tag_item_data)),
        action);
  }
}
