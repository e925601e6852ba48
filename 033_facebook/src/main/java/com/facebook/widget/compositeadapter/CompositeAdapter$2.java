/*
 * Forwards a long click on an item view to the adapter's controller, along with the item that
 * bindView stored under the item-data tag, or throws if the tag is missing.
 */
package com.facebook.widget.compositeadapter;

import android.view.View;

import com.facebook.R;
import com.google.common.base.Preconditions;

class CompositeAdapter$2 implements View.OnLongClickListener {
    final CompositeAdapter adapter;

    CompositeAdapter$2(CompositeAdapter compositeAdapter) {
        this.adapter = compositeAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.controller.onItemLongClick(this.adapter.context, view, Preconditions.checkNotNull(view.getTag(R.id.adapter_tag_item_data)));
        // Returning true reports the long click as consumed.
        return true;
    }
}
