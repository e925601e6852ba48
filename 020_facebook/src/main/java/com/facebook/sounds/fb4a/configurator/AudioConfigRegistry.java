/*
 * Keeps a lazily created, process-wide registry that maps sound resource ids to volume settings,
 * scaled by a common multiplier.
 */
package com.facebook.sounds.fb4a.configurator;

import java.util.HashMap;
import java.util.Map;

public class AudioConfigRegistry
{
  private static AudioConfigRegistry sInstance;
  private float volumeMultiplier = 1.0F;
  private final Map<Integer, AudioConfigRegistry$AudioConfig> audioConfigs = new HashMap<>();

  AudioConfigRegistry()
  {
  }

  public static AudioConfigRegistry getInstance()
  {
    if (sInstance == null)
      sInstance = new AudioConfigRegistry();
    return sInstance;
  }

  public AudioConfigRegistry$AudioConfig getAudioConfig(int id)
  {
    return this.audioConfigs.get(id);
  }

  public float getVolume(int id)
  {
    AudioConfigRegistry$AudioConfig audioConfig = getAudioConfig(id);
    // An id with no entry falls back to 1.0 before scaling by volumeMultiplier, so with the
    // default multiplier of 1.0 a missing id yields 1.0.
    return (audioConfig != null ? audioConfig.getVolume() : 1.0F) * volumeMultiplier;
  }
}
