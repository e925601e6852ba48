/*
 * Looks up the MediaPlayer binding from an injector, immediately or as a Provider, and acts as its
 * provider through get().
 */
package com.facebook.common.android;

import android.media.MediaPlayer;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The MediaPlayer that AndroidModule binds.
 */
public final class MediaPlayerMethodAutoProvider extends AbstractProvider<MediaPlayer> {
  public static MediaPlayer getInstance(InjectorLike injector) {
    // Lets static call sites resolve the binding without holding a provider instance.
    return injector.getInstance(MediaPlayer.class);
  }

  public static Provider<MediaPlayer> getProvider(InjectorLike injector) {
    return injector.getProvider(MediaPlayer.class);
  }

  @Override
  public MediaPlayer get() {
    return getInstance(MediaPlayer.class);
  }
}
