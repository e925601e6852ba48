/*
 * Tests whether VideoSubtitleCache releases its event-bus subscriptions once every download has
 * finished, even the downloads of entries it evicted.
 */
package com.facebook.video.subtitles.cache;

import static org.junit.Assert.assertFalse;

import com.facebook.video.subtitles.downloader.SingleSubtitleDownloader;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadSuccessEvent;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;

@RunWith(RobolectricTestRunner.class)
public class VideoSubtitleCacheTest {
  @Test
  public void aDownloadOfAnEvictedEntryStillReleasesTheCache() throws Exception {
    SubtitleDownloadEventBus bus = new SubtitleDownloadEventBus();
    // The downloader's paused executor never runs the downloads, so every request stays pending
    // until the test posts its result. The direct executor parses on the posting thread, and the
    // clock always reads 0.
    VideoSubtitleCache cache = new VideoSubtitleCache(bus,
        new SingleSubtitleDownloader(
            RuntimeEnvironment.getApplication(), new PausedExecutorService(), null, bus),
        new VideoSubtitleParsingExecutor(MoreExecutors.newDirectExecutorService(), bus),
        () -> 0L);
    // The 34th subtitles evict one of the 33 cached while their downloads run.
    for (int i = 0; i < 34; i++) {
      cache.cacheSubtitles("r" + i, "http://localhost/" + i + ".srt");
    }
    // All 34 success events carry the same temporary file; it only has to exist.
    File srt = File.createTempFile("subtitle", ".srt");
    for (int i = 0; i < 34; i++) {
      bus.post(new SubtitleDownloadSuccessEvent("r" + i, "en", srt));
    }
    // Once every pending download has been answered, the bus must hold no success subscriber.
    assertFalse(bus.hasSubscribers(SubtitleDownloadSuccessEvent.class));
  }
}
