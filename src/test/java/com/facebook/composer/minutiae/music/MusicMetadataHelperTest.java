/*
 * Feeds track and play-state events into a MusicMetadataHelper and checks getNowPlayingInfo. It
 * gives the last track while playing and nothing while stopped, returns the same track once
 * playing resumes, and gives nothing for a track whose title, artist and album are all null.
 */
package com.facebook.composer.minutiae.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.audiofingerprinting.MusicMetadata;

import org.junit.Test;

public class MusicMetadataHelperTest {
  /**
   * Built with a null injector; JUnit makes a new test object for each test, so every test starts
   * with a fresh helper.
   */
  private final MusicMetadataHelper helper = MusicMetadataHelper.fromInjector(null);

  @Test
  public void nowPlayingIsTheLastTrackWhilePlaying() {
    helper.onTrackChanged("Song", "Artist", "Album", true);
    MusicMetadata metadata = helper.getNowPlayingInfo().get();
    assertEquals("Song", metadata.title);
    assertEquals("Artist", metadata.artist);
    assertEquals("Album", metadata.album);
  }

  @Test
  public void nothingPlaysAfterAStop() {
    helper.onTrackChanged("Song", "Artist", null, true);
    helper.onPlayStateChanged(false);
    assertFalse(helper.getNowPlayingInfo().isPresent());
    helper.onPlayStateChanged(true);
    assertEquals("Song", helper.getNowPlayingInfo().get().title);
  }

  @Test
  public void anUnknownTrackIsAbsent() {
    helper.onTrackChanged(null, null, null, true);
    assertFalse(helper.getNowPlayingInfo().isPresent());
  }
}
