package com.facebook.widget.viewadapterpreallocator;

/**
 * Which row views a {@link ViewAdapterPreallocator} makes ahead of time.
 */
public enum ViewAdapterPreallocator$AllocationOrderPolicy {
  /** None: every view is made when its row is first shown. */
  NONE,
  /** The views of the rows that follow the last visible one, in list order. */
  IN_LIST_ORDER
}
