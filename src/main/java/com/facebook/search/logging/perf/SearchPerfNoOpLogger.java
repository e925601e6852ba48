package com.facebook.search.logging.perf;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The search performance logger used when perf logging is off: it records nothing.
 */
@Singleton
public class SearchPerfNoOpLogger implements SearchPerfLogger {
  private static volatile SearchPerfNoOpLogger instance;

  public static SearchPerfNoOpLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchPerfNoOpLogger.class) {
        if (instance == null) {
          instance = new SearchPerfNoOpLogger();
        }
      }
    }
    return instance;
  }

  @Inject
  public SearchPerfNoOpLogger() {
  }
}
