package com.facebook.actionbar;

import android.support.v7.app.ActionBar;

/**
 * Small set-up steps shared by screens that own an action bar.
 */
public final class ActionBarHelper {
  private ActionBarHelper() {
  }

  /**
   * Puts the action bar in tab mode; the caller adds the tabs.
   */
  public static void setupForTabs(ActionBar actionBar) {
    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
  }
}
