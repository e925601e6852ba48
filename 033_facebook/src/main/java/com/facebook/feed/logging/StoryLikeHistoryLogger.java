/*
 * Records story like and unlike events as text lines in an in-memory trace and hands that trace to
 * bug reports. Each log call stamps its event with the current reading of the injected monotonic
 * clock. getExtraFileData returns everything logged so far under the key story_like_history.
 * getInstance builds one shared instance that uses the realtime-since-boot clock.
 */
package com.facebook.feed.logging;

import com.facebook.bugreporter.BugReportExtraDataMapProvider;
import com.facebook.common.diagnostics.TraceLogger;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps track of events where the like statuses of stories changed.
 *
 * For bug report extra file collection.
 */
@Singleton
public class StoryLikeHistoryLogger implements BugReportExtraDataMapProvider {

  /**
   * The value is written as the last field of each log entry.
   */
  public enum Type {
    IMG,
    VPV
  }
  private static StoryLikeHistoryLogger $ul__mInstance;

  private final TraceLogger logger;
  private  final MonotonicClock clock;

  public static StoryLikeHistoryLogger getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (StoryLikeHistoryLogger.class) {
      if ($ul__mInstance == null && injectorLike != null) {
        // Create the singleton inside the singleton scope and restore the scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            $ul__mInstance = m$create(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return $ul__mInstance;
  }

  private static StoryLikeHistoryLogger m$create(InjectorLike $xXXcontextUL$) {
    // Instances made here take the realtime-since-boot clock, so logged times are that clock's
    // now() readings.
    return new StoryLikeHistoryLogger(RealtimeSinceBootClockMethodAutoProvider.getInstance($xXXcontextUL$));
  }

  @Inject
  public StoryLikeHistoryLogger(MonotonicClock clock) {
    this.clock = clock;
    // The trace is created here and belongs to this instance alone, so the shared instance keeps a
    // single history.
    this.logger = new TraceLogger(Integer.MAX_VALUE, 60);
  }

  /**
   * The six values are written in this order: clock time, story id, like flag, render key,
   * attachment URL, type. The like flag and the render key come out swapped relative to the
   * parameters. Example: now()=5000, storyId "S1", like true, key "K", URL "u", type IMG gives
   * {'5000', 'S1', 'true', 'K', 'u', 'IMG'}.
   */
  public void log(String storyId, Object viewTrackerRenderKey,
      boolean like, String storyAttachmentUrl, StoryLikeHistoryLogger.Type type) {
    logger.log(
        StringLocaleUtil.format("{'%s', '%s', '%s', '%s', '%s', '%s'}",
            clock.now(), storyId, like, viewTrackerRenderKey, storyAttachmentUrl, type));

  }

  @Override
  public ImmutableMap<String, String> getExtraFileData() {
    // This is a snapshot of the trace text at call time. ImmutableMap rejects null values, so
    // logger.toString() must not return null here.
    return ImmutableMap.<String, String>builder()
        .put("story_like_history", logger.toString())
        .build();
  }

  @Override
  public ImmutableMap<String, String> getExtraData() {
    return null;
  }
}
