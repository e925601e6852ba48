package com.facebook.analytics.db;

import com.facebook.analytics.prefs.AnalyticsPrefKeys;
import com.facebook.common.time.Clock;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The upload session: uploads less than {@link #SESSION_TIMEOUT_MS} apart share one session id;
 * each upload batch gets the next sequence number of the device, so that the server can tell a
 * lost batch from a repeated one.
 */
@Singleton
public class AnalyticsSessionManager {

  public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000;

  private static AnalyticsSessionManager sInstance;

  private final FbSharedPreferences sharedPreferences;
  private final Clock clock;
  private String sessionId;
  private long lastUseMs;

  @Inject
  public AnalyticsSessionManager(FbSharedPreferences sharedPreferences, Clock clock) {
    this.sharedPreferences = sharedPreferences;
    this.clock = clock;
  }

  public static synchronized AnalyticsSessionManager getInstance(InjectorLike injector) {
    if (sInstance == null) {
      InjectorLike applicationInjector = injector.getApplicationInjector();
      sInstance = new AnalyticsSessionManager(
          applicationInjector.getInstance(FbSharedPreferences.class),
          applicationInjector.getInstance(Clock.class));
    }
    return sInstance;
  }

  public synchronized String getSessionId() {
    long now = clock.now();
    if (sessionId == null || now - lastUseMs > SESSION_TIMEOUT_MS) {
      sessionId = UUID.randomUUID().toString();
    }
    lastUseMs = now;
    return sessionId;
  }

  /**
   * The sequence number of the next batch; counts up across the app's runs.
   */
  public synchronized long nextSequenceNumber() {
    long sequence = sharedPreferences.getLong(AnalyticsPrefKeys.UPLOAD_SEQUENCE, 0);
    sharedPreferences.edit().putLong(AnalyticsPrefKeys.UPLOAD_SEQUENCE, sequence + 1).commit();
    return sequence;
  }
}
