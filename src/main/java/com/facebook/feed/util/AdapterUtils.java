package com.facebook.feed.util;

import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import javax.annotation.Nullable;

/**
 * Helpers for the adapters of feed lists.
 */
public class AdapterUtils {
  private AdapterUtils() {
  }

  /**
   * The adapter under any wrappers a list puts around it (for example for its headers and
   * footers).
   */
  @Nullable
  public static ListAdapter unwrapAdapter(@Nullable ListAdapter adapter) {
    while (adapter instanceof WrapperListAdapter) {
      adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
    }
    return adapter;
  }
}
