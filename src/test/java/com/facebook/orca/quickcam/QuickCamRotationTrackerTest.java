/*
 * Feeds raw orientation degrees straight into the tracker's callback method. It reads back both
 * the tracker's current rotation and every value passed to its listener, which setUp registers to
 * append to changes.
 */
package com.facebook.orca.quickcam;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The camera's rotation follows the device in quarter turns, and the popup hears only of real
 * changes of the quarter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickCamRotationTrackerTest {
  private QuickCamRotationTracker tracker;
  private final List<Integer> changes = new ArrayList<>();

  @Before
  public void setUp() {
    tracker = new QuickCamRotationTracker(RuntimeEnvironment.getApplication());
    tracker.setListener(new QuickCamRotationTracker.Listener() {
      @Override
      public void onRotationChanged(int rotation) {
        changes.add(rotation);
      }
    });
  }

  @Test
  public void roundsToTheNearestQuarterTurn() {
    // 46 lies past the 45-degree midpoint, so it rounds up to 90. 200 rounds to 180, and 350
    // rounds to 360, which wraps to 0.
    tracker.onOrientationChanged(46);
    assertEquals(90, tracker.getRotation());
    tracker.onOrientationChanged(200);
    assertEquals(180, tracker.getRotation());
    tracker.onOrientationChanged(350);
    assertEquals(0, tracker.getRotation());
  }

  @Test
  public void reportsOnlyChangesOfTheQuarter() {
    // Of these five inputs, the test expects reports only for 80 (as 90) and 275 (as 270). 10 and
    // 100 round to the quarter already held, and the unknown value is not counted as a change.
    tracker.onOrientationChanged(10);
    tracker.onOrientationChanged(80);
    tracker.onOrientationChanged(100);
    tracker.onOrientationChanged(QuickCamRotationTracker.ORIENTATION_UNKNOWN);
    tracker.onOrientationChanged(275);

    assertEquals(2, changes.size());
    assertEquals(Integer.valueOf(90), changes.get(0));
    assertEquals(Integer.valueOf(270), changes.get(1));
  }
}
