/*
 * Looks up the AudioManager binding: getInstance and getProvider take an explicit injector, while
 * get() resolves through the provider's inherited class lookup.
 */
package com.facebook.common.android;

import android.media.AudioManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The AudioManager that AndroidModule binds.
 */
public final class AudioManagerMethodAutoProvider extends AbstractProvider<AudioManager> {
  public static AudioManager getInstance(InjectorLike injector) {
    return injector.getInstance(AudioManager.class);
  }

  public static Provider<AudioManager> getProvider(InjectorLike injector) {
    // Lets a caller hold the binding without resolving it yet.
    return injector.getProvider(AudioManager.class);
  }

  @Override
  public AudioManager get() {
    return getInstance(AudioManager.class);
  }
}
