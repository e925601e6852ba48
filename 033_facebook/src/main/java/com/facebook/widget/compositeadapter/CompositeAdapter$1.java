/*
 * Forwards a click on an item view to the adapter's controller, along with the adapter's context
 * and the item that bindView stored under the item-data tag. A view without that tag throws a
 * NullPointerException.
 */
package com.facebook.widget.compositeadapter;

import android.view.View;

import com.facebook.R;
import com.google.common.base.Preconditions;

class CompositeAdapter$1 implements View.OnClickListener {
    final CompositeAdapter adapter;

    CompositeAdapter$1(CompositeAdapter compositeAdapter) {
        this.adapter = compositeAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.controller.onItemClick(this.adapter.context, view, Preconditions.checkNotNull(view.getTag(R.id.adapter_tag_item_data)));
    }
}
