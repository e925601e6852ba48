package com.facebook.analytics.util;

import android.content.Context;

import com.facebook.analytics.NavigationLogger;
import com.facebook.inject.FbInjector;

/**
 * The loggers of the app, for code that has a Context and no injector.
 */
public final class LoggerUtils {

  private LoggerUtils() {
  }

  public static NavigationLogger getNavigationLogger(Context context) {
    return NavigationLogger.getInstance(FbInjector.get(context));
  }
}
