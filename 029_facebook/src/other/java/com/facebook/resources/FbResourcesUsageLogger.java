/*
 * Counts uses of string resources per string id and reports them as one analytics event per
 * locale. logStringUsage is the entry point. When the batch event is enabled, it flushes on a
 * locale change, adds one to the id's count, and flushes again once 50 uses are pending. Each
 * flush sends the locale plus one string_<id> parameter per id with its count, then clears all
 * counts.
 */
package com.facebook.resources;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.locale.FBLocaleMapper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class to log usage of translated strings, batched per locale.
 *
 * To use:
 * <pre>
 * FbResourcesUsageLogger mStringUsageLogger = FbResourcesUsageLogger.getInstance(injector);
 * mStringUsageLogger.logStringUsage(stringId, locale);
 * </pre>
 *
 */
@ThreadSafe
@Singleton
public class FbResourcesUsageLogger {
  private static final String BATCH_EVENT_NAME = "fbt_string_batch";

  /**
   * Pending uses, not distinct ids, trigger a flush. For example, 50 uses of one id produce a
   * single parameter with count 50.
   */
  private static final int BATCH_SIZE = 50;

  private final Lazy<AnalyticsLogger> analyticsLoggerProvider;
  private final AnalyticsConfig analyticsConfig;

  @GuardedBy("this")
  private int pendingCount = 0;
  /**
   * Locale of the pending counts. It is null until the first logged use, and flushBatch sends
   * nothing while it is null.
   */
  private Locale locale = null;

  @GuardedBy("this")
  private final HashMap<Long, Long> countsByStringId = Maps.newHashMap();


  private static volatile FbResourcesUsageLogger _instance;

  /**
   * Lazily creates the singleton with double-checked locking on the volatile field. With a null
   * injector and no instance yet, it returns null. Creation runs inside the singleton scopes,
   * which the finally blocks exit in reverse order even if creation throws.
   */
  public static FbResourcesUsageLogger getInstance(@Nullable InjectorLike injector) {
    if (_instance == null) {
      synchronized (FbResourcesUsageLogger.class) {
        if (_instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetWasEntered = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              _instance = createInstance(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeSetWasEntered);
          }
        }
      }
    }
    return _instance;
  }

  private static FbResourcesUsageLogger createInstance(InjectorLike injector) {
    return new FbResourcesUsageLogger(
      AnalyticsLoggerMethodAutoProvider.getLazy(injector),
      (AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(injector));
  }

  @Inject
  public FbResourcesUsageLogger(
      Lazy<AnalyticsLogger> analyticsLoggerProvider,
      AnalyticsConfig analyticsConfig) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.analyticsConfig = analyticsConfig;
  }

  private synchronized void recordStringUsage(long stringId) {
    // Example: an id already counted twice maps to 3 after this call, and a first use maps to 1.
    long nextCount = countsByStringId.containsKey(stringId) ? countsByStringId.get(stringId) : 0;
    nextCount++;

    countsByStringId.put(stringId, nextCount);
    pendingCount++;
  }

  private synchronized void flushBatch() {
    // Skips the flush when nothing is pending or no locale is known, so an empty batch is never
    // reported.
    if (pendingCount > 0 && locale != null) {
      HoneyClientEvent batchEvent = new HoneyClientEvent(BATCH_EVENT_NAME);
      batchEvent.addStringParameter("locale", FBLocaleMapper.getLocaleString(locale));

      Iterator<Map.Entry<Long, Long>> entries = countsByStringId.entrySet().iterator();
      while (entries.hasNext()) {
        Map.Entry<Long, Long> entry = entries.next();
        String key = "string_" + entry.getKey();
        batchEvent.addParameter(key, entry.getValue());
      }

      analyticsLoggerProvider.get().reportEvent(batchEvent);
      // Counts and pendingCount are cleared only after reportEvent returns. If reportEvent throws,
      // the batch stays pending.
      countsByStringId.clear();
      pendingCount = 0;
    }
  }

  /**
   * Logs a single use of a resource string.
   * @param stringId the id of the String resource.
   * @param locale the locale that was used to fetch appropriate {@code stringId}.
   */
  public final synchronized void logStringUsage(long stringId, Locale locale) {
    // While the batch event is disabled, nothing is recorded, so counts do not build up.
    if (!analyticsConfig.isEventEnabled(BATCH_EVENT_NAME)) {
      return;
    }
    
    // Flush now if we have a new locale.
    if (locale != this.locale) {
      // Locales are compared by reference, so an equal but distinct Locale object also flushes.
      // Earlier counts are sent under the old locale before the switch.
      flushBatch();
      this.locale = locale;
    }

    recordStringUsage(stringId);
    // pendingCount already includes this use, so the 50th pending use flushes under the current
    // locale.
    if (pendingCount >= BATCH_SIZE) {
      flushBatch();
    }
  }


}
