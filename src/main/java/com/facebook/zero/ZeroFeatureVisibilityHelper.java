package com.facebook.zero;

import com.facebook.inject.InjectorLike;
import com.facebook.zero.common.constants.ZeroFeatureKey;

import javax.inject.Inject;

/**
 * Tells screens how a free-data (zero-rated) plan shapes a feature. As with
 * FbZeroDialogController, the app knows of no such plan: no zero feature is turned on, none is
 * restricted and no data-charges warning is due.
 */
public class ZeroFeatureVisibilityHelper {

  @Inject
  public ZeroFeatureVisibilityHelper() {
  }

  public static ZeroFeatureVisibilityHelper getInstance(InjectorLike injector) {
    return new ZeroFeatureVisibilityHelper();
  }

  /** Whether the plan turns on this zero-mode feature. */
  public boolean isFeatureEnabled(ZeroFeatureKey feature) {
    return false;
  }

  /** Whether the plan leaves this feature out, so the screen hides it. */
  public boolean isFeatureRestricted(ZeroFeatureKey feature) {
    return false;
  }

  /** Whether the user must be warned of data charges before using this feature. */
  public boolean shouldShowWarning(ZeroFeatureKey feature) {
    return false;
  }
}
