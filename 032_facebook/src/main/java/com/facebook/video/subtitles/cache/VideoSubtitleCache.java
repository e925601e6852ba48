package com.facebook.video.subtitles.cache;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.subtitles.downloader.SingleSubtitleDownloader;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A cache for storing downloaded and parsed subtitles for currently loading
 * video.
 */
@Singleton
public class VideoSubtitleCache {
  /**
   * Subscribers are created once and reused, so unregister removes exactly the objects that were
   * registered. The byte argument only selects the package-visible constructor.
   */
  private final VideoSubtitleCache$VideoSubtitleDownloadSuccessSubscriber downloadSuccessSubscriber =
      new VideoSubtitleCache$VideoSubtitleDownloadSuccessSubscriber(this, (byte) 0);
  private final VideoSubtitleCache$VideoSubtitleDownloadFailureSubscriber downloadFailureSubscriber =
      new VideoSubtitleCache$VideoSubtitleDownloadFailureSubscriber(this, (byte) 0);
  private final VideoSubtitleCache$VideoSubtitleProcessingSuccessSubscriber processingSuccessSubscriber =
      new VideoSubtitleCache$VideoSubtitleProcessingSuccessSubscriber(this, (byte) 0);
  private final VideoSubtitleCache$VideoSubtitleProcessingFailureSubscriber processingFailureSubscriber =
      new VideoSubtitleCache$VideoSubtitleProcessingFailureSubscriber(this, (byte) 0);

  private final SubtitleDownloadEventBus eventBus;
  private final SingleSubtitleDownloader downloader;
  final VideoSubtitleParsingExecutor parsingExecutor;
  private final MonotonicClock clock;

  @GuardedBy("this")
  private Map<String, SubtitleCacheEntry> entries = Maps.newHashMap();
  /**
   * Number of cacheSubtitles calls not yet matched by release. Events are subscribed only while it
   * is above zero. It is changed only inside synchronized methods.
   */
  private int referenceCount = 0;

  private static volatile VideoSubtitleCache instance = null;

  @Inject
  public VideoSubtitleCache(
      SubtitleDownloadEventBus eventBus,
      SingleSubtitleDownloader downloader,
      VideoSubtitleParsingExecutor parsingExecutor,
      MonotonicClock clock) {
    this.eventBus = eventBus;
    this.downloader = downloader;
    this.parsingExecutor = parsingExecutor;
    this.clock = clock;
  }

  /**
   * Double-checked lazy singleton. A null injector with no instance yet returns null.
   */
  public static VideoSubtitleCache getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (VideoSubtitleCache.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          final byte init = scopeSet.enterSingletonScope();

          try {
            final InjectorThreadStack scopedThreadStack = injector.getInstance(SingletonScope.class).enterScope();

            try {
              instance = create(injector.getApplicationInjector());
            }
            finally {
              SingletonScope.exitScope(scopedThreadStack);
            }
          }
          finally {
            scopeSet.exitScope(init);
          }
        }
      }
    }

    return instance;
  }

  private static VideoSubtitleCache create(InjectorLike injector) {
    return new VideoSubtitleCache(
        SubtitleDownloadEventBus.getInstance(injector),
        SingleSubtitleDownloader.getInstance(injector),
        VideoSubtitleParsingExecutor.getInstance(injector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector)
    );
  }

  // Gives the event subscribers access to removeEntry.
  static boolean removeEntryFrom(VideoSubtitleCache cache, String url) {
    return cache.removeEntry(url);
  }

  /**
   * Caches the subtitles, downloads them and parses them for future use.
   *
   * @param url URL of a file containing subtitles.
   * @param videoId The ID of the video these subtitles are associated with
   * @return Always true.
   */
  public final synchronized boolean cacheSubtitles(final String url, final String videoId) {
    // A URL may be cached only once; caching it again while present throws
    // IllegalArgumentException.
    Preconditions.checkArgument(!this.entries.containsKey(url));

    // Make room by dropping the least recently accessed entry.
    if (this.entries.size() > 32) {
      evictOldest();
    }

    SubtitleCacheEntry entry = SubtitleCacheEntry.create(url, videoId);
    this.entries.put(url, entry);

    // We got the first subtitles, subscribe to the events.
    if (this.referenceCount == 0) {
      subscribeEvents();
    }
    this.referenceCount++;

    entry.markDownloadStarted();

    // This will start the actual operation of downloading and parsing.
    this.downloader.download(url, videoId);

    return true;
  }

  /**
   * Removes entry form this cache, but doesn't stop downloading and parsing if
   * the operation is currently running.
   *
   * @param url URL to an entry to be removed.
   * @return True is entry was found and removed successfully, false otherwise.
   */
  private synchronized boolean removeEntry(final String url) {
    // Does not change referenceCount; callers release separately.
    return this.entries.remove(url) != null;
  }

  /**
   * Gets a cache entry and updates its access time.
   *
   * @param url URL of a file with subtitles
   * @return The subtitle cache entry
   */
  public final synchronized SubtitleCacheEntry getEntry(final String url) {
    SubtitleCacheEntry entry = this.entries.get(url);
    if (entry != null) {
      // The access time set here is what evictOldest compares.
      entry.setLastAccessTime(this.clock.now());
    }
    return entry;
  }

  /**
   * Called when entry is no more required by the code that added it.
   */
  final synchronized void release() {
    // Every cacheSubtitles call must be matched by exactly one release; at zero, all four
    // subscribers are unregistered.
    this.referenceCount--;

    // It was last entry, unsubscribe.
    if (this.referenceCount == 0) {
      unsubscribeEvents();
    }
  }

  /**
   * Linear scan for the smallest access time. Ties go to the first entry in iteration order.
   * Eviction leaves referenceCount unchanged; the evicted URL's events still call release.
   */
  private synchronized void evictOldest() {
    long oldestAccessTime = Long.MAX_VALUE;
    String oldestUrl = null;

    for (Map.Entry<String, SubtitleCacheEntry> item : this.entries.entrySet()) {
      SubtitleCacheEntry entry = item.getValue();
      if (entry.getLastAccessTime() < oldestAccessTime) {
        oldestAccessTime = entry.getLastAccessTime();
        oldestUrl = entry.getUrl();
      }
    }

    if (oldestUrl != null) {
      this.entries.remove(oldestUrl);
    }
  }

  /**
   * Registers all four subscribers together; unsubscribeEvents removes the same four.
   */
  private void subscribeEvents() {
    this.eventBus.register(this.downloadSuccessSubscriber);
    this.eventBus.register(this.downloadFailureSubscriber);

    this.eventBus.register(this.processingSuccessSubscriber);
    this.eventBus.register(this.processingFailureSubscriber);
  }

  private void unsubscribeEvents() {
    this.eventBus.unregister(this.downloadSuccessSubscriber);
    this.eventBus.unregister(this.downloadFailureSubscriber);

    this.eventBus.unregister(this.processingSuccessSubscriber);
    this.eventBus.unregister(this.processingFailureSubscriber);
  }
}
