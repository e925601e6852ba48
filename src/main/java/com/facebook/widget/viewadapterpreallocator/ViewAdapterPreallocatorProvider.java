/*
 * Makes a new ViewAdapterPreallocator from the caller's policy, adapter, list and cap on views
 * made ahead.
 */
package com.facebook.widget.viewadapterpreallocator;

import android.widget.AbsListView;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Builds the preallocator of one list and its adapter.
 */
public class ViewAdapterPreallocatorProvider extends AbstractAssistedProvider<ViewAdapterPreallocator> {
  public ViewAdapterPreallocator get(
      ViewAdapterPreallocator$AllocationOrderPolicy policy,
      PreallocatingAdapter adapter,
      AbsListView listView,
      int maxPreallocated) {
    // Each call returns a fresh instance with empty pools; none is cached or shared.
    return new ViewAdapterPreallocator(policy, adapter, listView, maxPreallocated);
  }
}
