package com.facebook.apptab.state;

import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * The tabs of the app's tab bar. An intent names the tab to open by the constant's name (the
 * "target_tab_name" extra); each tab tags the analytics of what it shows.
 */
public enum TabTag {
  Notifications(AnalyticsTag.MODULE_NOTIFICATIONS);

  public final AnalyticsTag analyticsTag;

  TabTag(AnalyticsTag analyticsTag) {
    this.analyticsTag = analyticsTag;
  }
}
