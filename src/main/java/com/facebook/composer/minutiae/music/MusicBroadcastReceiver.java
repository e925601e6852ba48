package com.facebook.composer.minutiae.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.FbInjector;

/**
 * Hears the track and play state broadcasts of music players, for Ridge's local music
 * suggestions. {@link com.facebook.composer.minutiae.util.RidgeOptInController} enables this
 * component only when the user turned it on and the gatekeeper allows it.
 */
public class MusicBroadcastReceiver extends BroadcastReceiver {
  public static final String ACTION_META_CHANGED = "com.android.music.metachanged";
  public static final String ACTION_PLAY_STATE_CHANGED = "com.android.music.playstatechanged";

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    MusicMetadataHelper helper = MusicMetadataHelper.fromInjector(FbInjector.get(context));
    boolean playing = intent.getBooleanExtra("playing", true);
    if (ACTION_META_CHANGED.equals(action)) {
      helper.onTrackChanged(
          intent.getStringExtra("track"),
          intent.getStringExtra("artist"),
          intent.getStringExtra("album"),
          playing);
    } else if (ACTION_PLAY_STATE_CHANGED.equals(action)) {
      helper.onPlayStateChanged(playing);
    }
  }
}
