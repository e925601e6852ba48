package com.facebook.composer.ui.footerbar;

import android.view.View;

/**
 * A BadgeController should maintain any Views that this BadgeController should update only as
 * necessary to represent the data.
 */
public interface BadgeController<X extends View, Y> {
  /**
   * Sets the Y-typed data onto the appropriate view(s) in the X-typed View
   */
  void bindBadgeData(X badgeView, Y dataToUpdate);
  
  /**
   * Decides whether the badge should be shown or not.
   */
  boolean shouldShowBadge(Y dataToReturn);
}
