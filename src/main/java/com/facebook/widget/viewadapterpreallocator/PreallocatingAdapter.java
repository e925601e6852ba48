package com.facebook.widget.viewadapterpreallocator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose row views a {@link ViewAdapterPreallocator} can make ahead of time: it
 * makes an empty view of a view type without binding it.
 */
public interface PreallocatingAdapter extends ListAdapter {
  View createView(int itemViewType, ViewGroup parent);
}
