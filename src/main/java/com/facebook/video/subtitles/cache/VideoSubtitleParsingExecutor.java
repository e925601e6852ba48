/*
 * Turns downloaded subtitle files into lists of SrtTextEntry cues off the calling thread. parse
 * queues a task that reads the entry's file as UTF-8 and runs parseSrt on it. The task then stores
 * the result on the entry and posts a success or failure event on the subtitle download bus. The
 * one instance is built lazily by getInstance from the application injector.
 */
package com.facebook.video.subtitles.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.google.common.io.Files;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Parses downloaded SRT files of the subtitle cache on the subtitle processing executor and posts
 * the outcome on the subtitle download bus.
 */
@Singleton
public class VideoSubtitleParsingExecutor {
  /**
   * Matches a cue's time line: hours of any length, two-digit minutes and seconds, and three-digit
   * milliseconds after a comma or dot. Groups 1 to 4 are the start time and groups 5 to 8 the end
   * time, and anything after the end time is allowed.
   */
  private static final Pattern TIME_LINE = Pattern.compile(
      "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3}).*");

  private final ListeningExecutorService executorService;
  private final SubtitleDownloadEventBus eventBus;

  private static volatile VideoSubtitleParsingExecutor instance;

  @Inject
  public VideoSubtitleParsingExecutor(
      ListeningExecutorService executorService,
      SubtitleDownloadEventBus eventBus) {
    this.executorService = executorService;
    this.eventBus = eventBus;
  }

  public static VideoSubtitleParsingExecutor getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking on the volatile field. If the injector is null, instance stays null,
    // so getInstance returns null until a call with an injector has built it.
    if (instance == null) {
      synchronized (VideoSubtitleParsingExecutor.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          final byte init = scopeSet.enterSingletonScope();
          // Both scopes are left in finally blocks, inner first, so a failure while building still
          // restores them.
          try {
            final InjectorThreadStack scopedThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = new VideoSubtitleParsingExecutor(
                  ListeningExecutorService_VideoSubtitleProcessingExecutorMethodAutoProvider
                      .getExecutor(applicationInjector),
                  SubtitleDownloadEventBus.getInstance(applicationInjector));
            } finally {
              SingletonScope.exitScope(scopedThreadStack);
            }
          } finally {
            scopeSet.exitScope(init);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Parses the entry's downloaded file in the background. The entry gets its subtitles before
   * the success event is posted; an unreadable or malformed file posts a failure event.
   */
  public final void parse(final SubtitleCacheEntry entry) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        File content = entry.getContent();
        List<SrtTextEntry> subtitles;
        try {
          // A missing file counts as a failure, the same as an IOException while reading or a
          // malformed cue.
          subtitles = content == null ? null : parseSrt(Files.toString(content, Charsets.UTF_8));
        } catch (IOException e) {
          subtitles = null;
        }
        if (subtitles == null) {
          eventBus.post(new SubtitleProcessingFailureEvent(entry.getUrl()));
          return;
        }
        // The subtitles are set before posting, so handlers of the success event already see
        // isProcessed true.
        entry.setSubtitles(subtitles);
        eventBus.post(
            new SubtitleProcessingSuccessEvent(entry.getUrl(), entry.getUrl(), subtitles));
      }
    });
  }

  /**
   * Reads SRT cues: an index line, a "hh:mm:ss,mmm --> hh:mm:ss,mmm" line and the text lines up
   * to the next blank line. Returns null if a cue is malformed.
   */
  @Nullable
  public static List<SrtTextEntry> parseSrt(String text) {
    ImmutableList.Builder<SrtTextEntry> entries = ImmutableList.builder();
    // Strips the U+FEFF byte-order mark, folds CRLF and lone CR into LF, and splits on blank
    // lines, including lines holding only whitespace. Empty text gives one empty block, which is
    // skipped, so the result is an empty list rather than null.
    String[] blocks = text.replace("\uFEFF", "").replace("\r\n", "\n").replace('\r', '\n')
        .trim().split("\n\\s*\n");
    for (String block : blocks) {
      if (block.trim().isEmpty()) {
        continue;
      }
      String[] lines = block.trim().split("\n");
      // Each cue needs an index line and a time line. When there are no text lines, the cue text
      // is empty.
      if (lines.length < 2) {
        return null;
      }
      Matcher matcher = TIME_LINE.matcher(lines[1].trim());
      if (!matcher.matches()) {
        return null;
      }
      int index;
      try {
        index = Integer.parseInt(lines[0].trim());
      } catch (NumberFormatException e) {
        return null;
      }
      StringBuilder cueText = new StringBuilder();
      for (int i = 2; i < lines.length; i++) {
        if (cueText.length() > 0) {
          cueText.append('\n');
        }
        cueText.append(lines[i]);
      }
      entries.add(new SrtTextEntry(
          index, toMs(matcher, 1), toMs(matcher, 5), cueText.toString()));
    }
    return entries.build();
  }

  private static long toMs(Matcher matcher, int firstGroup) {
    // For example, 01:02:03,456 gives 3600000 + 120000 + 3000 + 456 = 3723456 ms.
    return Long.parseLong(matcher.group(firstGroup)) * 3600000L
        + Long.parseLong(matcher.group(firstGroup + 1)) * 60000L
        + Long.parseLong(matcher.group(firstGroup + 2)) * 1000L
        + Long.parseLong(matcher.group(firstGroup + 3));
  }
}
