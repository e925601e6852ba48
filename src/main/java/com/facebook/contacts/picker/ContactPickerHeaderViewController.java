package com.facebook.contacts.picker;

import android.view.ViewGroup;

/**
 * Puts a header (a promotion, a notice) above the contact picker's list when it has something to
 * show. {@link ContactPickerHeaderViewManager} shows one at a time.
 */
public interface ContactPickerHeaderViewController {

  /** Told when the header shown goes away, so the next one can be shown. */
  interface Listener {
    void onHeaderViewDismissed();
  }

  boolean shouldShowHeader();

  /** Adds the header to the container; the listener hears when it is dismissed. */
  void showHeader(ViewGroup container, Listener listener);
}
