/*
 * Creates a fresh MediaPlayer on every get(); it implements Provider directly because it needs no
 * injector lookups.
 */
package com.facebook.common.android;

import android.media.MediaPlayer;

import javax.inject.Provider;

class AndroidModule$MediaPlayerProvider implements Provider {
  @Override
  public Object get() {
    return getMediaPlayer();
  }

  public MediaPlayer getMediaPlayer() {
    return new MediaPlayer();
  }
}
