/*
 * Sends each media cache error two ways: it records a short line in the flight-recorder supplier
 * that error reports read, then sends a soft error to the error reporter. getInstance builds one
 * shared logger, on the first call, from the application injector's reporter.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Reports the errors of the media caches as soft errors, and keeps them for error reports.
 */
public class DefaultCacheEventLogger implements CacheEventLogger {
  private static DefaultCacheEventLogger sInstance;

  private final FbErrorReporter mErrorReporter;

  @Inject
  public DefaultCacheEventLogger(FbErrorReporter errorReporter) {
    mErrorReporter = errorReporter;
  }

  public static DefaultCacheEventLogger getInstance(InjectorLike injector) {
    // Locks on the class so that two first calls cannot each make their own logger.
    synchronized (DefaultCacheEventLogger.class) {
      if (sInstance == null) {
        sInstance = new DefaultCacheEventLogger(
            FbErrorReporterImpl.getInstance(injector.getApplicationInjector()));
      }
      return sInstance;
    }
  }

  @Override
  public void logCacheError(String category, String message, Throwable cause) {
    // The supplier ignores the injector, so null still gets its single instance.
    CacheExceptionFlightRecorderDataSupplier.getInstance(null)
        .record(category + ": " + message + (cause == null ? "" : " (" + cause + ")"));
    // The category becomes part of the soft error's name, "media_cache_" followed by it.
    mErrorReporter.softReport("media_cache_" + category, message, cause);
  }
}
