/*
 * Builds a NotificationsLogger from the injector's Context and AnalyticsLogger, a new one on each
 * get call, apart from the logger cached by getInstance.
 */
package com.facebook.notifications.logging;

import android.content.Context;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;

public final class NotificationsLoggerAutoProvider extends AbstractProvider<NotificationsLogger> {
  @Override
  public NotificationsLogger get() {
    return new NotificationsLogger(
        getInstance(Context.class), getInstance(AnalyticsLogger.class));
  }
}
