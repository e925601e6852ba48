/*
 * Records pull-to-refresh times through a counter backed by shared preferences, using a clock the
 * test moves by hand. It then checks which records fall inside time windows of different sizes.
 * The records are read through a second counter over newly built preferences. Clearing through
 * that second counter must show up when the first counter reads again.
 */
package com.facebook.prefs.counters;

import static org.junit.Assert.assertEquals;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.Random;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshCounterTest {
  /**
   * Current time returned by mClock, in the clock's units; the test adds to it between refreshes.
   */
  private long mNow = 1000000L;

  /**
   * Reads mNow at each call, so a change to mNow moves the time every counter built on this clock
   * sees.
   */
  private final Clock mClock = new Clock() {
    @Override
    public long now() {
      return mNow;
    }
  };

  /**
   * Builds preferences over the Robolectric application, with null for the thread util and error
   * reporter that the providers hand out. Each call makes a new instance, and the test reads
   * through one what another wrote.
   */
  private static FbSharedPreferencesImpl newPreferences() {
    return new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
  }

  @Test
  public void countsOnlyRefreshesInsideTheTimeFrameAndKeepsThemAcrossInstances() {
    // Refreshes are recorded at 1,000,000, 1,050,000 and 1,100,000.
    PullToRefreshCounter counter = new PullToRefreshCounter(newPreferences(), mClock);
    counter.recordRefresh();
    mNow += 50000;
    counter.recordRefresh();
    mNow += 50000;
    counter.recordRefresh();

    // Reads through a second counter and new preferences, so the three records must have been
    // stored rather than only held in the first counter.
    PullToRefreshCounter reread = new PullToRefreshCounter(newPreferences(), mClock);
    // The clock now reads 1,100,000, so the refreshes lie 100,000, 50,000 and 0 units back. The
    // counts 3, 2 and 1 match a window given in seconds over a millisecond clock: 60 takes in 0
    // and 50,000 but not 100,000, and 10 takes in only 0.
    assertEquals(3, reread.countRefreshesWithin(1000));
    assertEquals(2, reread.countRefreshesWithin(60));
    assertEquals(1, reread.countRefreshesWithin(10));

    // Clears through the second counter and counts through the first; the result of 0 shows that
    // the first counter reads stored state rather than a list of its own.
    reread.clear();
    assertEquals(0, counter.countRefreshesWithin(1000));
  }
}
