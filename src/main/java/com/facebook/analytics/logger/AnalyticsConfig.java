package com.facebook.analytics.logger;

/**
 * How much the app logs: a level and per-event switches.
 */
public interface AnalyticsConfig {

  enum Level {
    NONE,
    CORE,
    CORE_AND_SAMPLED,
    UNSET
  }

  Level getLevel();

  boolean isDebugLoggingEnabled();

  boolean getBoolean(String key, boolean defaultValue);

  /**
   * Whether the config has been loaded; a config that needs no loading is always ready.
   */
  default boolean isReady() {
    return true;
  }

  /**
   * Whether the named event is logged; nothing is logged at level NONE.
   */
  default boolean shouldLog(String eventName, boolean defaultValue) {
    return getLevel() != Level.NONE && getBoolean(eventName, defaultValue);
  }

  default boolean isLoggingEnabled() {
    return getLevel() != Level.NONE;
  }

  default boolean isPerfLoggingEnabled() {
    Level level = getLevel();
    return level == Level.CORE_AND_SAMPLED || level == Level.UNSET;
  }
}
