/*
 * Writes counts through CountersPrefWriter under a process name and reads them back with
 * CountersPrefReader from a second preferences object. WebRequestCounters records two requests for
 * one method. The reader's map is keyed by process and counter set, here
 * "remote/web_request_counters", and holds totals for each method and for "all". An empty map from
 * the second read shows that the first read removed what was stored.
 */
package com.facebook.analytics.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.Map;
import java.util.Random;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Counts made in another process reach the default process once, through the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class CountersPrefWriterReaderTest {

  /**
   * Each call builds a new preferences object over the Robolectric application. The writer and the
   * reader therefore share counts only through the storage behind these objects, and the upload
   * handler test reuses this helper for its own preferences.
   */
  public static FbSharedPreferences newPreferences() {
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
  public void countsWrittenInAProcessAreReadOnceInTheDefaultProcess() {
    CountersPrefKeyUtil keyUtil = new CountersPrefKeyUtil();
    // The writer gets a constant time of 5000, so nothing that is stored depends on the real
    // clock.
    Clock clock = new Clock() {
      @Override
      public long now() {
        return 5000;
      }
    };
    // "remote" is the process name the writer stores the counts under, and it becomes the first
    // part of the key the reader returns.
    WebRequestCounters counters = new WebRequestCounters(
        new CountersPrefWriter(newPreferences(), "remote", keyUtil, clock));

    // Going by the totals checked below, the arguments are method, status, bytes sent and bytes
    // received. That gives 100 + 50 = 150 sent and 2000 + 10 = 2010 received, and only the 500
    // status counts as a failure.
    counters.recordRequest("fetch_feed", 200, 100, 2000);
    counters.recordRequest("fetch_feed", 500, 50, 10);

    CountersPrefReader reader = new CountersPrefReader(newPreferences(), keyUtil);
    Map<String, Map<String, Long>> read = reader.readAndClearCounters();

    Map<String, Long> counts = read.get("remote/web_request_counters");
    assertEquals(Long.valueOf(2), counts.get("fetch_feed.count"));
    assertEquals(Long.valueOf(1), counts.get("fetch_feed.failures"));
    assertEquals(Long.valueOf(150), counts.get("all.bytes_sent"));
    assertEquals(Long.valueOf(2010), counts.get("all.bytes_received"));
    // The first read cleared the stored counts, so reading again finds nothing.
    assertTrue(reader.readAndClearCounters().isEmpty());
  }
}
