/*
 * Maps one boolean gatekeeper preference to a persistence level: ALWAYS when it reads true,
 * APP_USE otherwise. A missing value counts as true, so the level is ALWAYS unless the preference
 * holds false.
 */
package com.facebook.push.mqtt.persistence;

import com.facebook.gk.GkPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Inject;

/**
 * Reads GK to tell if MQTT should always be persistent.
 */
public class AlwaysPersistentGkMqttPersistenceRequirement implements MqttPersistenceRequirement {

  public static final PrefKey ALWAYS_PERSISTENT_PREF = GkPrefKeys.forGatekeeper(
      "android_persistent_mqtt_service");

  private final FbSharedPreferences prefs;

  @Inject
  public AlwaysPersistentGkMqttPersistenceRequirement(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public MqttServicePersistence getPersistence() {
    return prefs.getBoolean(ALWAYS_PERSISTENT_PREF, true) ?
      MqttServicePersistence.ALWAYS : MqttServicePersistence.APP_USE;
  }
}
