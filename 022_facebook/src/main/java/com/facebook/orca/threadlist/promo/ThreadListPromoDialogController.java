package com.facebook.orca.threadlist.promo;

import android.support.v4.app.Fragment;

/**
 * Interface that ThreadListPromoController implementations optionally extend to show dialogs
 * using {@link com.facebook.orca.threadlist.ThreadListFragment}.
 */
public interface ThreadListPromoDialogController extends ThreadListPromoController {
  /**
   * Shows the dialog for the controller.
   */
  void showDialog(Fragment fragment);
}
