/*
 * Decides for each event name whether an analytics event is logged, using a blocklist of event
 * names that the logging server sends as a JSON array of strings. updateSamplingConfig parses a
 * server response into the in-memory set and persists the raw config and its version in shared
 * preferences. When shouldLog finds no set in memory, it first loads the persisted config. When no
 * valid config is available, every event is logged; getInstance lazily builds one shared instance.
 */
package com.facebook.analytics.service;

import com.facebook.analytics.prefs.AnalyticsPrefKeys;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferences.Editor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/*
 * The policy of analytics logging: decides which events are logged based on the sampling config
 */
@Singleton
public class AnalyticsLoggingPolicy {
  private static final Class<?> logTag = AnalyticsLoggingPolicy.class;

  private final FbSharedPreferences sharedPreferences;
  private final Lazy<ObjectMapper> lazyObjectMapper;

  /**
   * Null means no config is loaded; volatile so a set published by updateSamplingConfig on one
   * thread is seen by shouldLog on others. The field is only ever replaced by a whole new set.
   */
  private volatile Set<String> blockedEventNames;

  /**
   * The anonymous subclass keeps the List<String> type argument at runtime, so Jackson
   * deserializes into a list of strings rather than a raw list.
   */
  private static final TypeReference<List<String>> stringListType =
      new TypeReference<List<String>>() { };

  @Inject
  public AnalyticsLoggingPolicy(
      FbSharedPreferences sharedPreferences,
      Lazy<ObjectMapper> lazyObjectMapper) {
    this.sharedPreferences = sharedPreferences;
    this.lazyObjectMapper = lazyObjectMapper;
  }

  /*
   * Update the event filtering config based on configuration from the logging server
   */
  public void updateSamplingConfig(AnalyticsSamplingConfigResponse response) {
    // A missing or empty version means the response carries no usable config, so the current set
    // and the stored preferences are left as they are.
    if (response == null || response.getSamplingConfigVersion() == null
        || response.getSamplingConfigVersion().equals("")) {
      return;
    }
    try {
      // Example: a config of ["a","b"] becomes the set {a, b}, so shouldLog("a") is false and
      // shouldLog("c") is true; duplicate names collapse into one entry.
      blockedEventNames = Sets.newHashSet(lazyObjectMapper.get().<List<String>>readValue(
          response.getSamplingConfig(), stringListType));
    } catch (Exception e) {
      // On bad JSON the previous set stays in effect and nothing is persisted, so the stored
      // version still describes the last config that parsed.
      BLog.debug(logTag, "Sampling config from logging API is not a valid JSON!");
      return;
    }

    // Persisting only after a successful parse lets loadSamplingConfig rebuild the same set later
    // from preferences.
    Editor ed = sharedPreferences.edit();
    ed.putString(AnalyticsPrefKeys.SAMPLING_CONFIG, response.getSamplingConfig());
    ed.putString(AnalyticsPrefKeys.SAMPLING_CONFIG_VERSION, response.getSamplingConfigVersion());
    ed.commit();
  }

  public String getStoredConfigVersion() {
    // Returns an empty string when no version has been stored.
    return sharedPreferences.getString(AnalyticsPrefKeys.SAMPLING_CONFIG_VERSION, "");
  }

  public boolean shouldLog(String eventName) {
    // Loaded lazily on first use; if nothing is stored or it fails to parse, the field stays null
    // and the load is tried again on the next call.
    if (blockedEventNames == null) {
      loadSamplingConfig();
    }
    // A null set means no usable config, so every event is logged.
    return blockedEventNames == null || !blockedEventNames.contains(eventName);
  }

  /**
   * The sampling config from the logging server names blocked events only and holds no rate for
   * performance markers, so this is always -1: no configured rate, the caller's default applies.
   */
  public int getSampleRate(short eventId, short actionId) {
    return -1;
  }

  private void loadSamplingConfig() {
    String strEventList = sharedPreferences.getString(AnalyticsPrefKeys.SAMPLING_CONFIG, null);
    // Without a stored config, the field stays null and all events pass.
    if (strEventList != null) {
      try {
        blockedEventNames = Sets.newHashSet(
            lazyObjectMapper.get().<List<String>>readValue(strEventList, stringListType));
      } catch (Exception e) {
        BLog.debug(logTag, "Sampling config from FbSharedPreferences is not a valid JSON!");

        // Reset current sampling config.
        Editor ed = sharedPreferences.edit();
        // Both keys are cleared together, so the stored version no longer describes a config that
        // could not be parsed.
        ed.putString(AnalyticsPrefKeys.SAMPLING_CONFIG_VERSION, null);
        ed.putString(AnalyticsPrefKeys.SAMPLING_CONFIG, null);
        ed.commit();
      }
    }
  }
  private static AnalyticsLoggingPolicy createInstance(InjectorLike injector) {
    return new AnalyticsLoggingPolicy(
        injector.getInstance(FbSharedPreferences.class),
        (Lazy) FbObjectMapper.getLazy(injector));
  }

  public static AnalyticsLoggingPolicy getInstance(@Nullable InjectorLike injector) {
    // Same once-only creation under the class lock as the sampler; null is returned while no
    // instance exists and the injector is null.
    synchronized (AnalyticsLoggingPolicy.class) {
      if (sharedInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack =
              singletonScope.enterScope();
        try {
            sharedInstance = createInstance(injector.getInjector());
        } finally {
          singletonScope.exitScope(injectorThreadStack);
        }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return sharedInstance;
  }

  /**
   * Assigned only inside getInstance while the class lock is held.
   */
  private static AnalyticsLoggingPolicy sharedInstance = null;
}
