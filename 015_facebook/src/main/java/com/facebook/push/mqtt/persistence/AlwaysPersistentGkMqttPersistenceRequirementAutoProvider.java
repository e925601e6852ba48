/*
 * Builds a new AlwaysPersistentGkMqttPersistenceRequirement from the injector's shared preferences
 * on each get call.
 */
package com.facebook.push.mqtt.persistence;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class AlwaysPersistentGkMqttPersistenceRequirementAutoProvider
    extends AbstractProvider<AlwaysPersistentGkMqttPersistenceRequirement> {
  @Override
  public AlwaysPersistentGkMqttPersistenceRequirement get() {
    return new AlwaysPersistentGkMqttPersistenceRequirement(
        getInstance(FbSharedPreferences.class));
  }
}
