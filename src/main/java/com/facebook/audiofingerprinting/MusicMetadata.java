package com.facebook.audiofingerprinting;

import javax.annotation.Nullable;

/**
 * What a music player on the device says it is playing. Any field may be unknown (null); the
 * fingerprint request sends the known ones along with the sample.
 */
public class MusicMetadata {
  @Nullable public final String title;
  @Nullable public final String artist;
  @Nullable public final String album;

  public MusicMetadata(@Nullable String title, @Nullable String artist, @Nullable String album) {
    this.title = title;
    this.artist = artist;
    this.album = album;
  }

  @Override
  public String toString() {
    return "MusicMetadata{title=" + title + ", artist=" + artist + ", album=" + album + "}";
  }
}
