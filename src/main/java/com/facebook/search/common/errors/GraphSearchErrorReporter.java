package com.facebook.search.common.errors;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports search errors as soft errors under the name of their {@link GraphSearchError}, and
 * keeps the last one's cause so that a screen can tell what kind of failure it shows.
 */
@Singleton
public class GraphSearchErrorReporter {
  private static final String CATEGORY_PREFIX = "graph_search_";

  private static GraphSearchErrorReporter sInstance;
  private static InjectorLike sInstanceInjector;

  private final FbErrorReporter errorReporter;
  @Nullable private volatile Throwable lastError;

  @Inject
  public GraphSearchErrorReporter(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public static GraphSearchErrorReporter getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (GraphSearchErrorReporter.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new GraphSearchErrorReporter(FbErrorReporterImpl.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public void report(GraphSearchException exception) {
    lastError = exception;
    errorReporter.softReport(
        category(exception.getError()), String.valueOf(exception.getMessage()), exception);
  }

  public void report(GraphSearchError error, Throwable cause) {
    lastError = cause;
    errorReporter.softReport(category(error), String.valueOf(cause.getMessage()), cause);
  }

  public void report(GraphSearchError error, String message) {
    lastError = null;
    errorReporter.softReport(category(error), message);
  }

  /** The cause of the last reported error, or null if it had none. */
  @Nullable
  public Throwable getLastError() {
    return lastError;
  }

  private static String category(GraphSearchError error) {
    return CATEGORY_PREFIX + error.name().toLowerCase(Locale.US);
  }
}
