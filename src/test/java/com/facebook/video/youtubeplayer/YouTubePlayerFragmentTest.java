package com.facebook.video.youtubeplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The YouTube player opened without a video (no extras) plays nothing, and the user can leave it.
 * The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerFragmentTest {
  @Test
  public void playerOpenedWithoutAVideoCanBeLeft() {
    ActivityController<YouTubePlayerActivity> player =
        Robolectric.buildActivity(YouTubePlayerActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();

    player.pause().stop().destroy();
    assertTrue(player.get().isDestroyed());
  }
}
