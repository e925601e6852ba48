package com.facebook.push.mqtt.config;

import com.facebook.debug.log.BLog;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the MQTT parameters that the background configuration fetch brings (as the JSON text of
 * the reply, in the shared preferences) and hands out the config read from them.
 */
@Singleton
public class MqttConfigManager {
  private static final Class<?> TAG = MqttConfigManager.class;

  static final PrefKey MQTT_PARAMETERS = SharedPrefKeys.ROOT.extend("mqtt/parameters");

  private final FbSharedPreferences preferences;
  private final ObjectMapper objectMapper;

  @GuardedBy("this") @Nullable private MqttConfig config;

  @Inject
  public MqttConfigManager(FbSharedPreferences preferences, ObjectMapper objectMapper) {
    this.preferences = preferences;
    this.objectMapper = objectMapper;
  }

  /**
   * The stored parameters, or the defaults while none are stored (or the preferences aren't loaded
   * yet; the config is read again once a fetch stores new ones).
   */
  public synchronized MqttConfig getConfig() {
    if (config == null) {
      String stored = preferences.isInitialized()
          ? preferences.getString(MQTT_PARAMETERS, null)
          : null;
      if (stored == null) {
        return MqttConfig.getDefault();
      }
      config = parse(stored);
    }
    return config;
  }

  /**
   * Stores the parameters of a fetch; a null reply keeps what was stored.
   */
  public void updateConfig(@Nullable JsonNode parameters) {
    if (parameters == null) {
      return;
    }
    preferences.edit().putString(MQTT_PARAMETERS, parameters.toString()).commit();
    synchronized (this) {
      config = MqttConfig.fromJson(parameters);
    }
  }

  private MqttConfig parse(String stored) {
    try {
      return MqttConfig.fromJson(objectMapper.readTree(stored));
    } catch (IOException e) {
      BLog.warn(TAG, "Stored MQTT parameters don't parse", e);
      return MqttConfig.getDefault();
    }
  }
}
