package com.facebook.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Plays one short sound from the app's raw resources on the notification stream, then frees its
 * player and tells the listener.
 */
public class SoundPlayer {

  private final Context context;
  @Nullable private SoundPlayer$SoundPlayerListener listener;
  @Nullable private MediaPlayer mediaPlayer;

  @Inject
  public SoundPlayer(Context context) {
    this.context = context;
  }

  /**
   * A new player on every get, so sounds can overlap.
   */
  public static Provider<SoundPlayer> getProvider(final InjectorLike injector) {
    return new Provider<SoundPlayer>() {
      @Override
      public SoundPlayer get() {
        return new SoundPlayer(injector.getInstance(Context.class));
      }
    };
  }

  public void setListener(@Nullable SoundPlayer$SoundPlayerListener listener) {
    this.listener = listener;
  }

  /**
   * Starts the sound at the given volume (0 to 1); does nothing when the resource can't be played.
   */
  public void play(int resourceId, float volume) {
    MediaPlayer player = MediaPlayer.create(context, resourceId);
    if (player == null) {
      return;
    }
    mediaPlayer = player;
    player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
    player.setVolume(volume, volume);
    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer finished) {
        release();
        if (listener != null) {
          listener.onSoundFinished(SoundPlayer.this);
        }
      }
    });
    player.start();
  }

  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
