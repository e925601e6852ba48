package com.facebook.adinterfaces.util;

import com.facebook.adinterfaces.ui.AdInterfacesCardLayout;

import javax.annotation.Nullable;

/**
 * Small view chores shared by the ad screens' cards.
 */
public final class AdInterfacesUiUtil {
  private AdInterfacesUiUtil() {
  }

  /**
   * Shows the card's footer line (its text is set apart).
   */
  public static void showFooter(@Nullable AdInterfacesCardLayout cardLayout) {
    if (cardLayout != null) {
      cardLayout.showFooter();
    }
  }
}
