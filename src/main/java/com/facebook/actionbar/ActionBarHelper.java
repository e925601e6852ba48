package com.facebook.actionbar;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.internal.widget.FbScrollingTabContainerView;
import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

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

  /**
   * Moves the tab selector of the activity's tab strip along with its pager: position is the page
   * at the left, positionOffset how far (0 to 1) the pager has scrolled toward the next page. Only
   * FbScrollingTabContainerView draws a sliding selector; a window without one is left as it is.
   */
  public static void setTabScrollPosition(Activity activity, int position, float positionOffset) {
    FbScrollingTabContainerView tabContainer =
        findTabContainer(activity.getWindow().getDecorView());
    if (tabContainer != null) {
      tabContainer.setSelection(position, positionOffset);
    }
  }

  @Nullable
  private static FbScrollingTabContainerView findTabContainer(View view) {
    if (view instanceof FbScrollingTabContainerView) {
      return (FbScrollingTabContainerView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        FbScrollingTabContainerView found = findTabContainer(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
