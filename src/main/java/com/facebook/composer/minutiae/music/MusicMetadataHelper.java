package com.facebook.composer.minutiae.music;

import com.facebook.audiofingerprinting.MusicMetadata;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * Remembers what the device's music player last said it plays, as {@link MusicBroadcastReceiver}
 * hears it, so a Ridge session can send it along with its sample. One instance per process: the
 * receiver and the composer share it.
 */
public class MusicMetadataHelper {
  private static MusicMetadataHelper sInstance;

  @Nullable private MusicMetadata nowPlaying;
  private boolean playing;

  public static synchronized MusicMetadataHelper fromInjector(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new MusicMetadataHelper();
    }
    return sInstance;
  }

  public static MusicMetadataHelper getInstance(@Nullable InjectorLike injector) {
    return fromInjector(injector);
  }

  /** A player reported its track; a track without title, artist and album is unknown. */
  public synchronized void onTrackChanged(
      @Nullable String title, @Nullable String artist, @Nullable String album, boolean playing) {
    if (title == null && artist == null && album == null) {
      this.nowPlaying = null;
    } else {
      this.nowPlaying = new MusicMetadata(title, artist, album);
    }
    this.playing = playing;
  }

  /** A player reported that it started or stopped playing its current track. */
  public synchronized void onPlayStateChanged(boolean playing) {
    this.playing = playing;
  }

  /** The track a player is playing now; absent when none plays or the track is unknown. */
  public synchronized Optional<MusicMetadata> getNowPlayingInfo() {
    return playing ? Optional.fromNullable(nowPlaying) : Optional.<MusicMetadata>absent();
  }
}
