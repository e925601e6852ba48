package com.facebook.pages.app.config;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.prefs.AnalyticsPrefKeys;
import com.facebook.analytics.service.AnalyticsLoggingPolicy;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's analytics config, read from the shared preferences: a switch is the stored value of
 * its key under {@code analytics/config/} (or the caller's default), and an event that the logging
 * server asked not to be sent ({@link AnalyticsLoggingPolicy}) is off. Until the preferences are
 * loaded the config is not ready and its level is UNSET.
 */
@Singleton
public class PagesManagerAnalyticsConfig implements AnalyticsConfig {

  private static final PrefKey CONFIG_ROOT = AnalyticsPrefKeys.ANALYTICS_ROOT.extend("config/");
  private static final PrefKey DEBUG_LOGGING = CONFIG_ROOT.extend("debug_logging");

  private static PagesManagerAnalyticsConfig instance;

  private final FbSharedPreferences sharedPreferences;
  private final AnalyticsLoggingPolicy loggingPolicy;

  @Inject
  public PagesManagerAnalyticsConfig(
      FbSharedPreferences sharedPreferences, AnalyticsLoggingPolicy loggingPolicy) {
    this.sharedPreferences = sharedPreferences;
    this.loggingPolicy = loggingPolicy;
  }

  public static PagesManagerAnalyticsConfig getInstance(@Nullable InjectorLike injector) {
    synchronized (PagesManagerAnalyticsConfig.class) {
      if (instance == null && injector != null) {
        instance = new PagesManagerAnalyticsConfig(
            injector.getInstance(FbSharedPreferences.class),
            AnalyticsLoggingPolicy.getInstance(injector));
      }
    }
    return instance;
  }

  @Override
  public boolean isReady() {
    return sharedPreferences.isInitialized();
  }

  @Override
  public Level getLevel() {
    return isReady() ? Level.CORE_AND_SAMPLED : Level.UNSET;
  }

  @Override
  public boolean isDebugLoggingEnabled() {
    return isReady() && sharedPreferences.getBoolean(DEBUG_LOGGING, false);
  }

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    if (!isReady()) {
      return defaultValue;
    }
    return loggingPolicy.shouldLog(key)
        && sharedPreferences.getBoolean(CONFIG_ROOT.extend(key), defaultValue);
  }
}
