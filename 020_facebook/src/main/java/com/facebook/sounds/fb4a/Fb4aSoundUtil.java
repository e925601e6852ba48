/*
 * Plays named sounds through the inherited playSoundAtVolume, at a per-sound volume, and only when
 * the device isn't playing music and its ring volume is above zero. The name is turned into a
 * resource id by a SoundResourceStore fetched from its provider, and AudioConfigRegistry maps that
 * id to a volume. One instance is kept in a static field and built once by getInstance, under the
 * class lock and inside singleton scope; getLazyInstance returns a provider that goes through the
 * same getInstance.
 */
package com.facebook.sounds.fb4a;

import android.media.AudioManager;

import com.facebook.common.android.AudioManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sounds.FBSoundUtil;
import com.facebook.sounds.SoundPlayer;
import com.facebook.sounds.SoundPlayer$SoundPlayerListener;
import com.facebook.sounds.SoundResourceStore;
import com.facebook.sounds.fb4a.configurator.AudioConfigRegistry;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class Fb4aSoundUtil extends FBSoundUtil
  implements SoundPlayer$SoundPlayerListener
{
  /**
   * Written only by getInstance while holding the class lock.
   */
  private static Fb4aSoundUtil sInstance;
  private final AudioManager audioManager;
  private Provider<SoundResourceStore> soundResourceStoreProvider;
  private AudioConfigRegistry audioConfigRegistry;

  @Inject
  public Fb4aSoundUtil(AudioManager audioManager, Provider<SoundPlayer> soundPlayerProvider, Provider<SoundResourceStore> soundResourceStoreProvider)
  {
    super(soundPlayerProvider, soundResourceStoreProvider);
    this.audioManager = audioManager;
    this.soundResourceStoreProvider = soundResourceStoreProvider;
    this.audioConfigRegistry = AudioConfigRegistry.getInstance();
  }

  private float getVolume(String soundName)
  {
    // The store is fetched from the provider on each call rather than held in a field.
    int resourceId = this.soundResourceStoreProvider.get().getSoundResourceId(soundName);
    return this.audioConfigRegistry.getVolume(resourceId);
  }

  // Sounds play only while no music is active and the ring stream is audible.
  private boolean canPlaySound()
  {
    return (!this.audioManager.isMusicActive()) && (this.audioManager.getStreamVolume(2) > 0);
  }

  private static Fb4aSoundUtil createInstance(InjectorLike injector)
  {
    return new Fb4aSoundUtil(AudioManagerMethodAutoProvider.getInstance(injector), SoundPlayer.getProvider(injector), SoundResourceStore.getProvider(injector));
  }

  public static Lazy<Fb4aSoundUtil> getLazyInstance(InjectorLike injector)
  {
    // Passing true makes the provider enter the scope-aware injector's scope when it builds the
    // instance.
    return new Provider_Fb4aSoundUtil__com_facebook_sounds_fb4a_Fb4aSoundUtil__INJECTED_BY_TemplateInjector(injector, true);
  }

  // With a null injector only the already created instance (or null) is returned.
  public static Fb4aSoundUtil getInstance(@Nullable InjectorLike injector)
  {
    synchronized (Fb4aSoundUtil.class)
    {
      if ((sInstance == null) && (injector != null))
      {
        ScopeSet scopeSet = ScopeSet.get();
        // Scopes are left in finally blocks in reverse order of entry, so a throwing constructor
        // still restores the caller's scope.
        byte previousScope = scopeSet.enterSingletonScope();
        try
        {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try
          {
            sInstance = createInstance(injector.getScopeUnawareInjector());
          }
          finally
          {
            singletonScope.exitScope(threadStack);
          }
        }
        finally
        {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return sInstance;
  }

  public void playSound(String soundName)
  {
    // The volume is the registry value for the sound, e.g. 1.0 for a sound with no registry entry.
    if (canPlaySound())
      playSoundAtVolume(soundName, getVolume(soundName));
  }
}
