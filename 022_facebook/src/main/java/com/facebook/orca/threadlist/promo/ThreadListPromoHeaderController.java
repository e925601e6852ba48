package com.facebook.orca.threadlist.promo;

import android.view.View;

/**
 * Interface that ThreadListPromoController implementations optionally extend to provide header
 * views for {@link com.facebook.orca.threadlist.ThreadListFragment}.
 */
public interface ThreadListPromoHeaderController extends ThreadListPromoController {
  /**
   * Gets the ID of header view. Used by {@link ThreadListPromoManager} to lookup a predefined header
   * view.
   */
  public int getHeaderViewId();

  /**
   * Creates the view that should be added as a header in the {@link
   * com.facebook.orca.threadlist.ThreadListFragment} using the provided predefined view as a
   * reference on how to create it.
   *
   * @param predefinedHeaderView the predefined header view specified by the controller
   */
  public View createHeaderView(View predefinedHeaderView);
}
