package com.facebook.orca.threadlist.promo;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Interface for promo controllers for the ThreadListFragment
 */
public interface ThreadListPromoController {
  /**
   * Sets the promo controller callback.
   */
  public void setCallback(ThreadListPromoControllerCallback listener);

  /**
   * Refreshes the promo controller.
   */
  public void refresh();

  /**
   * Returns the priority of this promo controller; higher values have higher priority.
   */
  public int getPriority();

  /**
   * Returns true if this promo controller is eligible for display and should be
   * considered by {@link ThreadListPromoManager}. If true, then the promo
   * controller's dialog or header view can be retrieved using {@link
   * ThreadListPromoHeaderController#createHeaderView(android.view.View)} or {@link
   * ThreadListPromoDialogController#showDialog(Fragment)}.
   */
  public boolean isEligible(boolean ignoreSuppressions);

  /**
   * Notifies the promo controller that an activity result has occurred. Included parameters
   * match activity result parameters from the {@code Fragment} or {@code Activity}.
   *
   * @param fragment the fragment receiving the activity result
   * @param requestCode the activity result's request code
   * @param resultCode the activity result's result code
   * @param intent the activity result's data parameter
   */
  public void onActivityResult(
      Fragment fragment,
      int requestCode,
      int resultCode,
      Intent intent);
}
