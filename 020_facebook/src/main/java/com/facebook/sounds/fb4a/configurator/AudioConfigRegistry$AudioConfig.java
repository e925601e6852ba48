/*
 * Holds one sound's volume, read by AudioConfigRegistry.getVolume.
 */
package com.facebook.sounds.fb4a.configurator;

public class AudioConfigRegistry$AudioConfig
{
  private float volume;

  public float getVolume()
  {
    return this.volume;
  }
}
