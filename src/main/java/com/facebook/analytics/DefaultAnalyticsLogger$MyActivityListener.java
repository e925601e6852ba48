package com.facebook.analytics;

import android.app.Activity;

import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.common.activitylistener.AbstractFbActivityListener;

/**
 * Tells the logger which activity's module is on screen, so events reported without a module of
 * their own are counted to it, and has the waiting events sent when an activity goes away.
 */
public class DefaultAnalyticsLogger$MyActivityListener extends AbstractFbActivityListener {

  private final DefaultAnalyticsLogger logger;

  DefaultAnalyticsLogger$MyActivityListener(DefaultAnalyticsLogger logger) {
    this.logger = logger;
  }

  @Override
  public void onResume(Activity activity) {
    if (activity instanceof AnalyticsActivity) {
      logger.setCurrentModule(((AnalyticsActivity) activity).getAnalyticsTag().toString());
    } else {
      logger.setCurrentModule(null);
    }
  }

  @Override
  public void onPause(Activity activity) {
    logger.setCurrentModule(null);
    logger.flush();
  }
}
