/*
 * Plays SRT subtitles without help from the player. setSource opens the URI on the caller's
 * thread, then reads and parses it on the format executor and hands the lines to setEntries. start
 * gives the adapter a handler thread whose checkSubtitle reads the media time, tells the listener
 * when the due line changes, and reposts itself for the next start or end of a line, waiting
 * between 10 and 250 ms. pause stops that thread and drops it. The fields are volatile because
 * callers, the executor and the handler thread all read and write them.
 */
package com.facebook.video.subtitles.controller.compat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.video.subtitles.cache.VideoSubtitleParsingExecutor;
import com.facebook.video.subtitles.controller.SubtitleAdapter;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.facebook.video.subtitles.controller.SubtitleListener$SubtitleError;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.facebook.video.subtitles.controller.SubtitleText;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * Subtitle adapter of its own, for every player: SRT files are read and parsed on the format
 * executor, and a handler thread follows the media time while started, telling the listener each
 * time the due line changes.
 */
public class CustomSubtitleAdapter implements SubtitleAdapter {
  /** The longest wait between two looks at the media time (the video may seek meanwhile). */
  private static final long MAX_CHECK_DELAY_MS = 250;
  /**
   * The shortest wait between checks: if a line ends 3 ms from now, the next check still waits 10
   * ms.
   */
  private static final long MIN_CHECK_DELAY_MS = 10;

  private final Context context;
  private final ExecutorService subtitlesFormatService;
  private final FbHandlerThreadFactory handlerThreadFactory;
  /**
   * One shared instance, so removeCallbacks can drop a pending check before another is posted and
   * at most one check waits at a time.
   */
  private final Runnable checkRunnable = new Runnable() {
    @Override
    public void run() {
      checkSubtitle();
    }
  };

  /**
   * Guarded by this object's lock; non-null only from start until pause.
   */
  @Nullable private Handler handler;
  @Nullable private volatile SubtitleMediaTimeProvider mediaTimeProvider;
  @Nullable private volatile SubtitleListener listener;
  /**
   * Never null, because setEntries turns null into an empty list; each check walks the whole list.
   */
  private volatile List<SrtTextEntry> entries = Collections.emptyList();
  private volatile boolean started;
  /** The line last told to the listener; null when none was, or after a seek. */
  @Nullable private volatile String shownText;

  public CustomSubtitleAdapter(
      Context context,
      ExecutorService subtitlesFormatService,
      FbHandlerThreadFactory handlerThreadFactory) {
    this.context = context;
    this.subtitlesFormatService = subtitlesFormatService;
    this.handlerThreadFactory = handlerThreadFactory;
  }

  @Override
  public void setMediaTimeProvider(SubtitleMediaTimeProvider mediaTimeProvider) {
    this.mediaTimeProvider = mediaTimeProvider;
  }

  @Override
  public void setListener(SubtitleListener listener) {
    this.listener = listener;
  }

  @Override
  public void setSource(Uri subtitleUri) throws IOException {
    // Opening happens here, so a URI that can't be opened throws from setSource; read failures
    // later on the executor reach the listener as SOURCE_UNREADABLE instead.
    final InputStream stream = openStream(subtitleUri);
    subtitlesFormatService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          String text = CharStreams.toString(new InputStreamReader(stream, Charsets.UTF_8));
          List<SrtTextEntry> parsed = VideoSubtitleParsingExecutor.parseSrt(text);
          // A malformed file gives null: no lines are shown then.
          if (parsed == null || parsed.isEmpty()) {
            reportError(SubtitleListener$SubtitleError.NO_SUBTITLES);
          }
          // Runs after NO_SUBTITLES too, so a null parse result replaces earlier lines with an
          // empty list.
          setEntries(parsed);
        } catch (IOException e) {
          reportError(SubtitleListener$SubtitleError.SOURCE_UNREADABLE);
        } finally {
          try {
            stream.close();
          } catch (IOException ignored) {
            // Nothing more to read from it.
          }
        }
      }
    });
  }

  private InputStream openStream(Uri subtitleUri) throws IOException {
    String scheme = subtitleUri.getScheme();
    // http and https are read through URL; any other scheme goes through the content resolver.
    if ("http".equals(scheme) || "https".equals(scheme)) {
      return new URL(subtitleUri.toString()).openStream();
    }
    InputStream stream = context.getContentResolver().openInputStream(subtitleUri);
    // The resolver can return null; this turns that into the same IOException path.
    if (stream == null) {
      throw new IOException("Cannot open subtitles " + subtitleUri);
    }
    return stream;
  }

  @Override
  public void setEntries(List<SrtTextEntry> entries) {
    this.entries = entries == null ? Collections.<SrtTextEntry>emptyList() : entries;
    // Delay 0 shows the new lines at once, but only while started.
    scheduleCheck(0);
  }

  @Override
  public synchronized void start() {
    // pause quits the thread's looper, so a start after pause makes a new thread.
    if (handler == null) {
      HandlerThread thread = handlerThreadFactory.newHandlerThread("subtitles");
      thread.start();
      handler = new Handler(thread.getLooper());
    }
    started = true;
    scheduleCheck(0);
  }

  @Override
  public synchronized void pause() {
    started = false;
    if (handler != null) {
      handler.removeCallbacks(checkRunnable);
      handler.getLooper().quit();
      handler = null;
    }
  }

  @Override
  public synchronized void seekTo(int positionMs) {
    // With shownText cleared, the next check reports the due line even if it matches the last one,
    // such as an empty text after seeking into a gap.
    shownText = null;
    scheduleCheck(0);
  }

  private synchronized void scheduleCheck(long delayMs) {
    // Does nothing before the first start or while paused.
    if (started && handler != null) {
      handler.removeCallbacks(checkRunnable);
      handler.postDelayed(checkRunnable, delayMs);
    }
  }

  /** Tells the listener the line due now, if it changed, and looks again at the next change. */
  private void checkSubtitle() {
    // A check already running when pause came stops here without reposting.
    if (!started) {
      return;
    }
    SubtitleMediaTimeProvider timeProvider = mediaTimeProvider;
    // Without a time provider, the time counts as 0.
    long timeMs = timeProvider != null ? timeProvider.getMediaTimeMs() : 0;
    String text = "";
    long nextChangeMs = Long.MAX_VALUE;
    for (SrtTextEntry entry : entries) {
      // Lines cover [startMs, endMs): at 1500 ms a 900–1500 line is no longer due. When lines
      // overlap, the last match in list order gives the text.
      if (entry.startMs <= timeMs && timeMs < entry.endMs) {
        text = entry.text;
        nextChangeMs = Math.min(nextChangeMs, entry.endMs);
      } else if (entry.startMs > timeMs) {
        nextChangeMs = Math.min(nextChangeMs, entry.startMs);
      }
    }
    // shownText starts null, so the first check always reports, even an empty text.
    if (!text.equals(shownText)) {
      shownText = text;
      SubtitleListener currentListener = listener;
      if (currentListener != null) {
        currentListener.onSubtitle(new SubtitleText(null, text, timeMs));
      }
    }
    // Example: at 1000 ms with a line due until 1500 and the next starting at 2000, nextChangeMs
    // is 1500 and the wait is 500, clamped to 250. At 1495 the wait is 5, raised to 10.
    long delayMs = nextChangeMs == Long.MAX_VALUE ? MAX_CHECK_DELAY_MS : nextChangeMs - timeMs;
    scheduleCheck(Math.max(MIN_CHECK_DELAY_MS, Math.min(MAX_CHECK_DELAY_MS, delayMs)));
  }

  private void reportError(SubtitleListener$SubtitleError error) {
    SubtitleListener currentListener = listener;
    if (currentListener != null) {
      currentListener.onError(error);
    }
  }
}
