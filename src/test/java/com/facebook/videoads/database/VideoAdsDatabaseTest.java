/*
 * Tests VideoAdsDatabase's row handling on a database that VideoAdsDatabaseSupplier opens in the
 * Robolectric application. setUp builds a new supplier and a new database for each test, with a
 * logger that collects its events into loggedEvents. The tests write rows with replaceVideoAd and
 * its update methods, and read them back by download id, by video id or in full.
 */
package com.facebook.videoads.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.videoads.analytics.VideoAdsLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsDatabaseTest {

  private final List<HoneyAnalyticsEvent> loggedEvents = new ArrayList<>();
  private VideoAdsDatabase database;

  @Before
  public void setUp() {
    VideoAdsDatabaseSupplier supplier = new VideoAdsDatabaseSupplier(
        RuntimeEnvironment.getApplication(), null, () -> { }, new VideoAdsDbSchemaPart());
    // The logger passes every event to the list, so a test can check that a plain write logs
    // nothing.
    database = new VideoAdsDatabase(supplier, new VideoAdsLogger(loggedEvents::add));
  }

  @Test
  public void queuedAdIsReadBackThroughItsDownload() {
    // The row's download id is 42, its end time 2000 and its queued time 1234; the read-back shows
    // the id is that queued time as text, "1234".
    database.replaceVideoAd("v1", "http://video/v1", true, 10L, 2000L, 42L, 1234L);

    LocalVideoAdUnit unit = database.getVideoAdByDownloadId(42L);
    assertEquals("v1", unit.videoId);
    assertEquals(VideoAdsDatabase$VideoAdStatus.QUEUED_FOR_DOWNLOAD.value, unit.status);
    assertEquals(42L, unit.downloadId);
    assertEquals(2000L, unit.endTime);
    assertEquals(1234L, unit.queuedMillis);
    assertEquals("1234", unit.id);
    // A row that has not been downloaded yet reads back with an empty file path, not null.
    assertEquals("", unit.filePath);
    assertTrue(loggedEvents.isEmpty());
  }

  @Test
  public void downloadedFileAndStatusAreStoredAndDeleted() {
    database.replaceVideoAd("v2", "http://video/v2", false, 0L, 3000L, 7L, 99L);
    database.updateLocalPathByVideoId("v2", "/sdcard/v2.mp4");
    database.updateStatusByVideoId("v2", VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value);

    LocalVideoAdUnit unit = database.getVideoAdByVideoId("v2");
    assertEquals("/sdcard/v2.mp4", unit.filePath);
    assertEquals(VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value, unit.status);

    // Replacing the ad keeps one row per video id.
    database.replaceVideoAd("v2", "http://video/v2", false, 0L, 3000L, 8L, 100L);
    // The second write for v2 has a new download id (8) and queued time (100) but still leaves one
    // row in total.
    assertEquals(1, database.getAllVideoAds().size());

    // The delete reports the count of removed rows, here 1, and afterwards a lookup of v2 returns
    // null.
    assertEquals(1L, database.deleteByVideoId("v2"));
    assertNull(database.getVideoAdByVideoId("v2"));
  }
}
