package com.facebook.ui.drawers;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Singleton;

/**
 * Whether this build shows side content (the divebar) in a drawer, as the drawers gatekeeper says.
 */
@Singleton
public class DrawerVersionCheck {

  private static DrawerVersionCheck sInstance;

  private final TriState isDrawersAllowed;

  public DrawerVersionCheck(TriState isDrawersAllowed) {
    this.isDrawersAllowed = isDrawersAllowed;
  }

  public static DrawerVersionCheck getInstance(InjectorLike injector) {
    synchronized (DrawerVersionCheck.class) {
      if (sInstance == null) {
        sInstance = new DrawerVersionCheck(
            TriState_IsDrawersAllowedGkGatekeeperAutoProvider.getInstance(injector));
      }
      return sInstance;
    }
  }

  /**
   * Drawers are used unless the gatekeeper says no; an unknown value counts as allowed.
   */
  public boolean isDrawerEnabled() {
    return isDrawersAllowed.asBoolean(true);
  }
}
