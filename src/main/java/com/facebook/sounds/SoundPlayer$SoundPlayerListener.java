package com.facebook.sounds;

/**
 * Told when a sound player has finished playing its sound.
 */
public interface SoundPlayer$SoundPlayerListener {
  void onSoundFinished(SoundPlayer player);
}
