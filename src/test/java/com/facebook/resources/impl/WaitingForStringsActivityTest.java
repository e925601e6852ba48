package com.facebook.resources.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The waiting-for-strings screen, opened in the app as the manifest builds it: with no downloaded
 * strings to wait for (the default), it closes itself at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingForStringsActivityTest {

  @Test
  public void closesAtOnceWhenNoDownloadedStringsAreAwaited() {
    Activity screen = Robolectric.buildActivity(WaitingForStringsActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(screen.isFinishing());
  }
}
