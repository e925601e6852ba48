/*
 * Every softReport, reportError, reportSoftError and logException overload ends in record. record
 * takes a snapshot of the custom data (put values plus supplier output), builds an ErrorReport,
 * appends it to a bounded deque and writes one log line. Put values and suppliers live in
 * concurrent maps that any thread may change, while the deque is guarded by this instance's
 * monitor. getInstance caches one instance per application injector in static fields, and the
 * provider and lazy helpers defer to it.
 */
package com.facebook.common.errorreporting;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's error reporter. Each report goes to the log (errors at ERROR, soft errors at WARN)
 * with its custom data, and the most recent reports are kept in memory for bug reports and
 * diagnostics.
 */
@Singleton
public class FbErrorReporterImpl implements FbErrorReporter {
  private static final String TAG = "FbErrorReporter";
  /**
   * Cap on the deque: once it holds 100 reports, the oldest is dropped before each new one is
   * added, so it never holds more than 100.
   */
  static final int MAX_KEPT_REPORTS = 100;

  /**
   * The cached instance and the application injector it was made for; both are read and written
   * only under the class lock.
   */
  private static FbErrorReporterImpl sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * Values set with putCustomData. ConcurrentHashMap rejects null values, which is why
   * putCustomData turns a null into a removal.
   */
  private final Map<String, String> mCustomData = new ConcurrentHashMap<String, String>();
  private final Map<String, FbCustomReportDataSupplier> mCustomDataSuppliers =
      new ConcurrentHashMap<String, FbCustomReportDataSupplier>();
  /**
   * Recent reports, oldest first; every read and write holds this instance's lock.
   */
  private final ArrayDeque<ErrorReport> mRecentReports = new ArrayDeque<ErrorReport>();

  @Inject
  public FbErrorReporterImpl() {
  }

  /**
   * One instance per application injector.
   */
  public static FbErrorReporterImpl getInstance(InjectorLike injector) {
    // Resolved before taking the lock, so the cache is keyed by the root injector even when a
    // child injector is passed.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (FbErrorReporterImpl.class) {
      // A call with a different application injector replaces the cached instance with a fresh one
      // whose custom data and recent reports start empty.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new FbErrorReporterImpl();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static Lazy<FbErrorReporterImpl> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(getProvider(injector));
  }

  public static Provider<FbErrorReporterImpl> getProvider(final InjectorLike injector) {
    // Each get goes through getInstance, so the instance is resolved when get is called, not when
    // the provider is made.
    return new Provider<FbErrorReporterImpl>() {
      @Override
      public FbErrorReporterImpl get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public void softReport(String category, String message) {
    record(category, message, null, true);
  }

  @Override
  public void softReport(String category, String message, @Nullable Throwable cause) {
    record(category, message, cause, true);
  }

  @Override
  public void softReport(String category, Throwable cause) {
    // The message is the cause's toString, or "null" when cause is null, via String.valueOf.
    record(category, String.valueOf(cause), cause, true);
  }

  @Override
  public void softReport(SoftError error) {
    // A SoftError marked fail-harder is recorded as a hard error and logged at ERROR; its sample
    // rate is not read here.
    record(error.getCategory(), error.getMessage(), error.getCause(), !error.isFailHarder());
  }

  @Override
  public void reportError(String category, String message) {
    record(category, message, null, false);
  }

  @Override
  public void reportError(String category, String message, @Nullable Throwable cause) {
    record(category, message, cause, false);
  }

  @Override
  public void reportError(String category, Throwable cause) {
    record(category, String.valueOf(cause), cause, false);
  }

  @Override
  public void reportSoftError(String category, String message) {
    record(category, message, null, true);
  }

  @Override
  public void reportSoftError(Class<?> category, String message) {
    // The class's simple name becomes the category, for example "Foo" for com.example.Foo.
    record(category.getSimpleName(), message, null, true);
  }

  @Override
  public void reportSoftError(SoftError error) {
    softReport(error);
  }

  @Override
  public void logException(String category, Throwable cause) {
    softReport(category, cause);
  }

  @Override
  public void putCustomData(String key, @Nullable String value) {
    if (value == null) {
      mCustomData.remove(key);
    } else {
      mCustomData.put(key, value);
    }
  }

  @Override
  public void removeCustomData(String key) {
    mCustomData.remove(key);
  }

  @Override
  public void addCustomDataSupplier(String key, FbCustomReportDataSupplier supplier) {
    mCustomDataSuppliers.put(key, supplier);
  }

  @Override
  public void removeCustomDataSupplier(String key) {
    mCustomDataSuppliers.remove(key);
  }

  /**
   * The kept reports, oldest first.
   */
  public synchronized ImmutableList<ErrorReport> getRecentReports() {
    return ImmutableList.copyOf(mRecentReports);
  }

  /**
   * The custom data a report made now would carry, suppliers asked for an exception-less report.
   */
  public ImmutableMap<String, String> getCustomData() {
    return collectCustomData(null);
  }

  private ImmutableMap<String, String> collectCustomData(@Nullable Throwable cause) {
    ImmutableMap.Builder<String, String> data = ImmutableMap.builder();
    data.putAll(mCustomData);
    for (Map.Entry<String, FbCustomReportDataSupplier> entry : mCustomDataSuppliers.entrySet()) {
      // A put value wins over a supplier under the same key, and that supplier is not called at
      // all.
      if (mCustomData.containsKey(entry.getKey())) {
        continue;
      }
      String value;
      try {
        // Suppliers receive the report's cause, which is null for reports without one.
        value = entry.getValue().getCustomData(cause);
      } catch (RuntimeException e) {
        // A broken supplier must not lose the report.
        value = "supplier failed: " + e;
      }
      // A null from a supplier leaves the key out of the report.
      if (value != null) {
        data.put(entry.getKey(), value);
      }
    }
    return data.build();
  }

  private void record(String category, String message, @Nullable Throwable cause, boolean soft) {
    // A null category or message becomes "unknown" or "" so the report and log line hold no null.
    // Custom data is collected before taking the lock, so suppliers run outside it.
    ErrorReport report = new ErrorReport(
        category == null ? "unknown" : category,
        message == null ? "" : message,
        cause,
        soft,
        System.currentTimeMillis(),
        collectCustomData(cause));
    synchronized (this) {
      // With 100 reports kept, the 101st evicts the first.
      if (mRecentReports.size() >= MAX_KEPT_REPORTS) {
        mRecentReports.removeFirst();
      }
      mRecentReports.addLast(report);
    }
    // The custom data is appended in map form, for example "net: timeout {build=123}", and omitted
    // when empty.
    String line = report.getCategory() + ": " + report.getMessage()
        + (report.getCustomData().isEmpty() ? "" : " " + report.getCustomData());
    // Soft reports go to WARN and the others to ERROR; a cause, when present, is passed to the log
    // call along with the line.
    if (soft) {
      if (cause != null) {
        BLog.warn(TAG, line, cause);
      } else {
        BLog.warn(TAG, line);
      }
    } else if (cause != null) {
      BLog.error(TAG, line, cause);
    } else {
      BLog.error(TAG, line);
    }
  }
}
