package com.facebook.contacts.picker;

import android.text.TextUtils;
import android.widget.Filter;

/**
 * The platform filter of a searchable contact picker adapter. The adapter's own filter does the
 * work on its own thread and hands its rows to the adapter, so this one returns no results of its
 * own; an empty query resets the adapter instead of filtering.
 */
class BaseSearchableContactPickerListAdapter$1 extends Filter {
  final BaseSearchableContactPickerListAdapter adapter;

  BaseSearchableContactPickerListAdapter$1(BaseSearchableContactPickerListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    return new FilterResults();
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    if (TextUtils.isEmpty(constraint)) {
      adapter.onFilterReset();
    } else {
      adapter.getCustomFilter().filter(constraint);
    }
  }
}
