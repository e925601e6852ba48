/*
 * Drives a spring system frame by frame with a clock that reads the mutable now field and a
 * choreographer that keeps only the last posted frame callback in pendingFrame. runFrames advances
 * time 16 ms, takes and clears the pending callback and runs it, so frames keep coming only while
 * the system posts another one. The tests check that a spring ends at rest exactly on its end
 * value, how often its listener fires, and whether it swings past the end value, with and without
 * overshoot clamping.
 */
package com.facebook.springs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.common.time.Clock;
import com.facebook.ui.choreographer.ChoreographerWrapper;
import com.facebook.ui.choreographer.FrameCallbackWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpringTest {

  private long now;
  /**
   * Holds at most one callback: both post methods overwrite it, delayed or not, since the delay is
   * ignored here.
   */
  private FrameCallbackWrapper pendingFrame;
  private SpringSystem springSystem;

  @Before
  public void setUp() {
    Clock clock = new Clock() {
      @Override
      public long now() {
        return now;
      }
    };
    ChoreographerWrapper choreographer = new ChoreographerWrapper() {
      @Override
      public void postFrameCallback(FrameCallbackWrapper callback) {
        pendingFrame = callback;
      }

      @Override
      public void postFrameCallbackDelayed(FrameCallbackWrapper callback, long delayMillis) {
        pendingFrame = callback;
      }

      @Override
      public void removeFrameCallback(FrameCallbackWrapper callback) {
        // Clears only when the removed callback is the one pending, so a newer posting is kept.
        if (pendingFrame == callback) {
          pendingFrame = null;
        }
      }
    };
    springSystem = new SpringSystem(clock, choreographer, new SpringSystemFrameCallbackWrapper());
  }

  /**
   * Runs frames of 16 ms while the system asks for them; returns the largest value seen.
   */
  private double runFrames(Spring spring, int maxFrames) {
    double max = spring.getCurrentValue();
    for (int i = 0; i < maxFrames && pendingFrame != null; i++) {
      now += 16;
      FrameCallbackWrapper frame = pendingFrame;
      // Cleared before running, so if the frame posts no new callback the loop ends; a callback
      // posted during doFrame is picked up by the next pass.
      pendingFrame = null;
      // doFrame takes nanoseconds, so milliseconds are scaled by 1,000,000; for example 1016 ms
      // becomes 1,016,000,000.
      frame.doFrame(now * 1000000L);
      max = Math.max(max, spring.getCurrentValue());
    }
    return max;
  }

  @Test
  public void springMovesToItsEndValueAndComesToRest() {
    Spring spring = springSystem.createSpring().setSpringConfig(new SpringConfig(100, 10));
    // One-element arrays let the anonymous listener bump counts that the test reads afterwards.
    final int[] atRest = new int[1];
    final int[] activated = new int[1];
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringAtRest(Spring s) {
        atRest[0]++;
      }

      @Override
      public void onSpringActivate(Spring s) {
        activated[0]++;
      }
    });

    spring.setEndValue(1);
    // 1000 frames of 16 ms cap the run at 16 seconds of clock time should the spring never settle.
    double max = runFrames(spring, 1000);

    assertTrue(spring.isAtRest());
    // A zero tolerance: at rest the value must equal the end value exactly, not just come close.
    assertEquals(1.0, spring.getCurrentValue(), 0.0);
    // One activation and one rest across the whole run means the spring never stopped and
    // restarted on its way.
    assertEquals(1, activated[0]);
    assertEquals(1, atRest[0]);
    assertTrue("an underdamped spring swings past its end value", max > 1.0);
    assertTrue(springSystem.isIdle());
  }

  @Test
  public void clampedSpringNeverPassesItsEndValue() {
    Spring spring = springSystem.createSpring()
        .setSpringConfig(new SpringConfig(100, 10))
        .setOvershootClampingEnabled(true);

    spring.setEndValue(1);
    double max = runFrames(spring, 1000);

    // With clamping the largest value seen is exactly 1.0, so it reached the end value but never
    // went beyond it.
    assertEquals(1.0, max, 0.0);
    assertTrue(spring.isAtRest());
    assertFalse(spring.isOvershooting());
  }
}
