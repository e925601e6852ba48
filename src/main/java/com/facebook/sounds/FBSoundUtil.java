package com.facebook.sounds;

import javax.inject.Provider;

/**
 * Plays the app's sounds, by resource or by name; each sound gets its own player, freed when it
 * finishes. Apps decide in subclasses when sounds may play.
 */
public abstract class FBSoundUtil implements SoundPlayer$SoundPlayerListener {

  private final Provider<SoundPlayer> soundPlayerProvider;
  private final Provider<SoundResourceStore> soundResourceStoreProvider;

  protected FBSoundUtil(
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<SoundResourceStore> soundResourceStoreProvider) {
    this.soundPlayerProvider = soundPlayerProvider;
    this.soundResourceStoreProvider = soundResourceStoreProvider;
  }

  /**
   * Plays the raw resource at the given volume (0 to 1).
   */
  public void play(int resourceId, float volume) {
    SoundPlayer player = soundPlayerProvider.get();
    player.setListener(this);
    player.play(resourceId, volume);
  }

  /**
   * Plays the sound of that name; a name the app has no sound for plays nothing.
   */
  protected void playSoundAtVolume(String soundName, float volume) {
    int resourceId = soundResourceStoreProvider.get().getSoundResourceId(soundName);
    if (resourceId != 0) {
      play(resourceId, volume);
    }
  }

  @Override
  public void onSoundFinished(SoundPlayer player) {
    player.setListener(null);
  }
}
