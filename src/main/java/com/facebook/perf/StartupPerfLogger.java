package com.facebook.perf;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Annotations of the app's start (which experiment group ran, how long a first fetch took), kept
 * with the start's performance record.
 */
@Singleton
public class StartupPerfLogger {
  private static final Class<?> TAG = StartupPerfLogger.class;
  private static volatile StartupPerfLogger instance;

  private final Map<String, String> annotations = new LinkedHashMap<String, String>();

  @Inject
  public StartupPerfLogger() {
  }

  public static StartupPerfLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (StartupPerfLogger.class) {
        if (instance == null) {
          instance = new StartupPerfLogger();
        }
      }
    }
    return instance;
  }

  public synchronized void addAnnotation(String key, String value) {
    annotations.put(key, value);
    BLog.debug(TAG.getSimpleName(), "%s=%s", key, value);
  }
}
