package com.facebook.search.logging.perf;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The search performance logger used under perf tests and when perf logging is on.
 */
@Singleton
public class SearchPerfLoggerImpl implements SearchPerfLogger {
  private static volatile SearchPerfLoggerImpl instance;

  public static SearchPerfLoggerImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchPerfLoggerImpl.class) {
        if (instance == null) {
          instance = new SearchPerfLoggerImpl();
        }
      }
    }
    return instance;
  }

  @Inject
  public SearchPerfLoggerImpl() {
  }
}
