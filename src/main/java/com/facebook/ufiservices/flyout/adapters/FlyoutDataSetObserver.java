package com.facebook.ufiservices.flyout.adapters;

/**
 * Hears that the rows of a flyout adapter changed (data or a row's image), so the flyout can
 * lay itself out again.
 */
public interface FlyoutDataSetObserver {
  void onDataChanged();
}
