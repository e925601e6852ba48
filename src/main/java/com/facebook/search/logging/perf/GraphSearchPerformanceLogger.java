package com.facebook.search.logging.perf;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times the loading of graph search result lists, as actions of the {@link PerformanceLogger}.
 * One for the app.
 */
@Singleton
public class GraphSearchPerformanceLogger {
  private static volatile GraphSearchPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;

  public static GraphSearchPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (GraphSearchPerformanceLogger.class) {
        if (instance == null) {
          instance = new GraphSearchPerformanceLogger(injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public GraphSearchPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }
}
