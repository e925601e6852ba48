/*
 * Checks under Robolectric that a UnifiedPublisherSproutFragment shown as a dialog in a bare
 * FragmentActivity is removed on back, after the activity was paused and resumed without ever
 * being stopped.
 */
package com.facebook.feed.util.composer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnifiedPublisherSproutFragmentTest {

  /** A pause without a stop (a translucent prompt), then back, still closes the sprout. */
  @Test
  public void backAfterPauseAndResumeClosesTheSprout() {
    ActivityController<FragmentActivity> controller =
        Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentManager fragmentManager = controller.get().getSupportFragmentManager();
    UnifiedPublisherSproutFragment sprout = UnifiedPublisherSproutFragment.newInstance();
    sprout.show(fragmentManager, "sprout");
    fragmentManager.executePendingTransactions();
    // Advances the main looper by two seconds, so delayed work from showing runs before the pause.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    controller.pause().resume();
    // Back is sent to the fragment's dialog directly. The check below passes only once nothing is
    // left under the sprout tag.
    sprout.getDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    assertNull(fragmentManager.findFragmentByTag("sprout"));
  }
}
