/*
 * Tests VideoServerModule's periodic reporter through an injector that installs only that module.
 * The test picks the reporter out of the set bound under ClientPeriodicReporters, logs request and
 * first-byte figures through VideoPerformanceLogger, and reads them back from the extras of the
 * next event. The reporter and the logger share the running sums, and each createEvent call resets
 * them.
 */
package com.facebook.video.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.periodicreporters.ClientPeriodicReporters;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * VideoServerModule adds the video performance reporter to the app's periodic reporters; each
 * event it makes carries the video server's sums since the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPerformancePeriodicReporterTest {

  @Test
  public void moduleAddsTheReporterWhoseEventsCarryTheSumsSinceTheLastOne() {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(VideoServerModule.class));
    IAnalyticsPeriodicEventReporter reporter = null;
    // Scans the whole set and keeps the last VideoPerformancePeriodicReporter it finds;
    // assertNotNull fails if the module bound none.
    for (IAnalyticsPeriodicEventReporter candidate : injector.getSetWithAnnotation(
        IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class)) {
      if (candidate instanceof VideoPerformancePeriodicReporter) {
        reporter = candidate;
      }
    }
    assertNotNull(reporter);

    VideoPerformanceLogger logger = VideoPerformanceLogger.getInstance(injector);
    // An event made first discards whatever was summed before, so the next event counts only the
    // four calls below.
    reporter.createEvent(0L, "0");
    logger.logRequestFinished(1000L, true, false);
    logger.logRequestFinished(500L, false, true);
    logger.logFirstByte(40L);
    logger.logFirstByte(80L);

    // Sums: 1000 + 500 = 1500 bytes, of which 1000 came from the first request; one of the two
    // requests failed; first bytes average (40 + 80) / 2 = 60 ms and peak at 80.
    HoneyAnalyticsEvent event = reporter.createEvent(1234L, "1.234");
    assertEquals("video_performance", event.getEventName());
    assertEquals(1234L, event.getTime());
    assertEquals("1.234", event.getTimestampString());
    HoneyClientEvent clientEvent = (HoneyClientEvent) event;
    assertEquals("2", clientEvent.getExtraValue("request_count"));
    assertEquals("1", clientEvent.getExtraValue("failed_request_count"));
    assertEquals("1500", clientEvent.getExtraValue("bytes_sent"));
    assertEquals("1000", clientEvent.getExtraValue("wifi_bytes_sent"));
    assertEquals("60", clientEvent.getExtraValue("first_byte_avg_ms"));
    assertEquals("80", clientEvent.getExtraValue("first_byte_max_ms"));

    // With nothing logged since the last event, the counts are 0, and the average of no samples
    // comes out as 0 rather than failing.
    HoneyClientEvent next = (HoneyClientEvent) reporter.createEvent(5678L, "5.678");
    assertEquals("0", next.getExtraValue("request_count"));
    assertEquals("0", next.getExtraValue("first_byte_avg_ms"));
  }
}
