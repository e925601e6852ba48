/*
 * Times markers. A start is sampled with LoggerSamplingConfig and, if kept, stores a pooled
 * QuickEvent holding the monotonic start time and the wall time in MarkersManager. An end removes
 * that QuickEvent, turns it into a PerformanceLoggingEvent with the elapsed duration, passes it to
 * HoneyClientLogger, and returns both objects to their pools. A marker that was not sampled in is
 * never stored, so annotating or ending it does nothing, and cancelling removes a marker without
 * logging. A timestamp of Long.MAX_VALUE means the current monotonic time, and the int-id methods
 * wrap their id in a UniqueId and take the same paths.
 */
package com.facebook.quicklog;

import com.facebook.analytics.logger.NamesRegistry;
import com.facebook.analytics.logger.UniqueId;
import com.facebook.analytics.logger.UniqueId$Util;
import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.appchoreographer.DefaultAppChoreographer;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.Random;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealQuickPerformanceLogger implements QuickPerformanceLogger {
  private static final String TAG = RealQuickPerformanceLogger.class.getSimpleName();

  /**
   * monotonicClock measures durations, while clock gives the wall time reported as an event's
   * startTime.
   */
  private MonotonicClock monotonicClock;
  private Clock clock;
  private HoneyClientLogger honeyClientLogger;

  // Event Id, Event Instance Id
  private MarkersManager markersManager;
  private Random random;

  private final AndroidThreadUtil threadUtil;

  /**
   * Held around each change or lookup of the marker table, and in markerEndAt also while the ended
   * marker is logged.
   */
  private final Object lock = new Object();

  @Nullable
  private PerformanceLoggingEvent lastEvent;

  private final AppChoreographer appChoreographer;

  private LoggerSamplingConfig samplingConfig;
  private UITracesManager uiTracesManager;
  private FuncTracesManager funcTracesManager;

  /**
   * When set, all marker calls are ignored.
   */
  private boolean isDisabled = false;

  private static RealQuickPerformanceLogger instance;

  private static RealQuickPerformanceLogger createInstance(InjectorLike injector) {
    return new RealQuickPerformanceLogger((AndroidThreadUtil)DefaultAndroidThreadUtil.getInstance(injector), (AppChoreographer)DefaultAppChoreographer.getInstance(injector), (HoneyClientLogger)DefaultHoneyClientLogger.getInstance(injector), (MonotonicClock)RealtimeSinceBootClockMethodAutoProvider.getInstance(injector), (Clock)SystemClockMethodAutoProvider.getInstance(injector), (LoggerSamplingConfig)RealLoggerSamplingConfig.getInstance(injector));
  }

  public static RealQuickPerformanceLogger getInstance(@Nullable InjectorLike injector) {
    synchronized(RealQuickPerformanceLogger.class) {
      if(null == instance && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopeAndMemoizePluginScope = scopeSet.enterSingletonScope();
        try{
          SingletonScope instanceScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = instanceScope.enterScope();
          try{
            instance = createInstance(injector.getRootInjector());
          } finally {
            instanceScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(enterScopeAndMemoizePluginScope);
        }
      }
      return instance;
    }
  }

  @Inject
  public RealQuickPerformanceLogger(
      final AndroidThreadUtil threadUtil,
      final AppChoreographer appChoreographer,
      final HoneyClientLogger honeyClientLogger,
      final MonotonicClock monotonicClock,
      final Clock clock,
      final LoggerSamplingConfig samplingConfig) {
    super();

    this.threadUtil = threadUtil;
    this.monotonicClock = monotonicClock;
    this.clock = clock;
    this.samplingConfig = samplingConfig;

    this.markersManager = new MarkersManager();
    this.uiTracesManager = new UITracesManager();
    this.funcTracesManager = new FuncTracesManager();

    this.appChoreographer = appChoreographer;

    this.honeyClientLogger = honeyClientLogger;

    this.random = new Random();

    BLog.debug(TAG, "Created!");
  }

  public void markerStart(UniqueId eventId) {
    if (isDisabled) {
      return;
    }
    // Instance 0 and Long.MAX_VALUE, which resolveTimestamp turns into the current monotonic time.
    markerStartAt(eventId, 0, Long.MAX_VALUE);
  }

  public void markerStartAt(UniqueId eventId, int instanceId, long timestamp) {
    if (isDisabled) {
      return;
    }

    // The packed id carries both an event id and an action id, which computeSampleRate splits
    // apart.
    int packedEventId = eventId.id();
    int sampleRate = getSampleRate(packedEventId);

    // Integer.MAX_VALUE is the not-sampled result, so nothing is stored and a later end or
    // annotation for this marker finds nothing.
    if (sampleRate == Integer.MAX_VALUE) {
      return;
    }

    BLog.debug(TAG, "markerStart: %s", NamesRegistry.getName(eventId.id()));

    synchronized(lock) {
      // If this event is in progress, we will override it.
      QuickEvent msg = startQuickEvent(packedEventId, sampleRate, timestamp);
      // The active UI trace count at start becomes the marker's trace id and, at the end, the
      // event's trace id.
      markersManager.putEvent(packedEventId, instanceId, msg, uiTracesManager.getActiveCount());
    }
  }

  @Override
  public void markerStartWithAnnotations(UniqueId eventId, String key, String value) {
    if (isDisabled) {
      return;
    }

    markerStart(eventId);
    // Looks up the marker just stored; if the start was sampled out, there is no marker and the
    // annotation is dropped.
    markerAnnotate(eventId, key, value);
  }

  @Override
  public void markerStartWithAnnotationsAt(
      UniqueId eventId,
      String key,
      String value,
      long timestamp) {
    if (isDisabled) {
      return;
    }

    markerStartAt(eventId, 0, timestamp);
    markerAnnotate(eventId, key, value);
  }

  @Override
  public void markerEnd(UniqueId eventId, int onTime) {
    if (isDisabled) {
      return;
    }

    // This overload needs no started marker. It logs a one-off END event whose duration is the
    // caller's onTime, and makes its own sampling decision.
    int packedEventId = eventId.id();
    int sampleRate = getSampleRate(packedEventId);

    if (sampleRate == Integer.MAX_VALUE) {
      return;
    }

    PerformanceLoggingEvent e = PerformanceLoggingEvent.obtain();
    e.duration = onTime;
    // Source 2, the same source that markerEndAt uses for ended markers.
    e.setSourceId(2);
    e.uniqueId = packedEventId;
    e.actionType = ActionType.END.id();
    // Wall time at this call, since no start time exists for a one-off event.
    e.startTime = clock.now();
    e.traceId = uiTracesManager.getActiveCount();
    e.sampleRate = sampleRate;

    logEvent(e);
  }

  public void markerAnnotate(UniqueId eventId, String key, String value) {
    if (isDisabled) {
      return;
    }

    annotateMarker(eventId, 0, key, value);
  }

  public void annotateMarker(UniqueId eventId, int instanceId, String key, String value) {
    if (isDisabled) {
      return;
    }

    final int packedEventId = eventId.id();

    synchronized(lock) {
      // Null when no marker runs under this id and instance, e.g. after it ended or when its start
      // was sampled out.
      QuickEvent msg = markersManager.getEvent(packedEventId, instanceId);
      if (msg != null) {
        msg.addAnnotation(key, value);
      }
    }
  }

  @Override
  public void markerEndWithAction(UniqueId eventId, ActionType action) {
    if (isDisabled) {
      return;
    }

    markerEndAt(eventId, 0, action, Long.MAX_VALUE);
  }

  public void markerEndAt(UniqueId eventId, int instanceId, ActionType action, long timestamp) {
    if (isDisabled) {
      return;
    }

    // Resolved before taking the lock, so the end time is read when the call arrives rather than
    // after waiting.
    timestamp = resolveTimestamp(timestamp);

    final int packedEventId = eventId.id();
    final short actionId = action.id();

    synchronized(lock) {
      // Removing before logging means that a second end or cancel for the same marker finds
      // nothing and logs nothing.
      final QuickEvent msg = markersManager.removeEvent(packedEventId, instanceId);
      if (msg != null) {
        BLog.debug(TAG, "markerEnd: %s", NamesRegistry.getName(eventId.id()));

        final PerformanceLoggingEvent event =
            buildEvent(msg, timestamp, actionId, 2);

        // Must come after buildEvent, which reads msg's fields and copies its annotations into the
        // event's own tag list.
        QuickEvent.recycle(msg);

        logEvent(event);
      }
    }
  }

  @Override
  public void markerStart(int markerId) {
    markerStart(markerId, 0);
  }

  @Override
  public void markerStart(int markerId, int instanceKey) {
    markerStartAt(uniqueId(markerId), instanceKey, Long.MAX_VALUE);
  }

  @Override
  public void markerTag(int markerId, String tag) {
    markerTag(markerId, 0, tag);
  }

  @Override
  public void markerTag(int markerId, int instanceKey, String tag) {
    annotateMarker(uniqueId(markerId), instanceKey, "tag", tag);
  }

  @Override
  public void markerEnd(int markerId, short actionId) {
    markerEnd(markerId, 0, actionId);
  }

  /**
   * An action id that no ActionType has ends the marker as END.
   */
  @Override
  public void markerEnd(int markerId, int instanceKey, short actionId) {
    // Scans every value, e.g. actionId 3 picks SUCCESS while 999 keeps END; the ids are distinct,
    // so at most one value matches.
    ActionType action = ActionType.END;
    for (ActionType type : ActionType.values()) {
      if (type.id() == actionId) {
        action = type;
      }
    }
    markerEndAt(uniqueId(markerId), instanceKey, action, Long.MAX_VALUE);
  }

  /**
   * A new UniqueId on each call whose id() returns markerId unchanged, so its event and action
   * parts are whatever that int packs.
   */
  private static UniqueId uniqueId(final int markerId) {
    return new UniqueId() {
      @Override
      public int id() {
        return markerId;
      }
    };
  }

  @Override
  public void markerCancel(UniqueId id) {
    if (isDisabled) {
      return;
    }

    // Goes through markerEndAt, so the marker is removed and recycled, but buildEvent returns null
    // for CANCEL and logEvent only writes a debug line.
    markerEndAt(id, 0, ActionType.CANCEL, Long.MAX_VALUE);
  }

  private static PerformanceLoggingEvent buildEvent(
      QuickEvent quickEvent, long timestamp, short actionId, int source) {
    // Cancelled markers produce no event.
    if (actionId == ActionType.CANCEL.id()) {
      return null;
    }

    final PerformanceLoggingEvent event = PerformanceLoggingEvent.obtain();
    // Elapsed monotonic time narrowed to int, e.g. a start at 1000 and an end at 1250 give 250.
    event.duration = (int)(timestamp - quickEvent.markerTime);
    event.addTags(quickEvent.getAnnotations());
    event.setSourceId(source);
    event.uniqueId = quickEvent.eventId;
    event.actionType = actionId;
    // The wall time taken when the marker started, not when it ended.
    event.startTime = quickEvent.startClock;
    event.traceId = quickEvent.traceId;
    event.sampleRate = quickEvent.sampleRate;

    return event;
  }

  private QuickEvent startQuickEvent(int eventId, int samplingRate, long timestamp) {
    timestamp = resolveTimestamp(timestamp);

    QuickEvent msg = QuickEvent.obtain();
    msg.eventId = eventId;
    msg.sampleRate = samplingRate;
    // markerTime is the monotonic start, or the caller's own timestamp, and it is later subtracted
    // from the end time; startClock records the wall time now.
    msg.markerTime = timestamp;
    msg.startClock = clock.now();

    return msg;
  }

  private void logEvent(PerformanceLoggingEvent event) {
    if (event == null) {
      BLog.debug(TAG, "PLE Null");
      return;
    }

    BLog.debug(TAG, "PLE generated: %s", event.getName());

    // The event is recycled right after this call returns; DefaultHoneyClientLogger finishes
    // converting it within the call.
    honeyClientLogger.logEvent(event);

    PerformanceLoggingEvent.recycle(event);

    lastEvent = event;
  }

  private int applyUiOverride(int sampleRate) {
    // While a UI trace is active, an event that was sampled out is kept with rate 0 instead of
    // being dropped.
    return uiTracesManager.isTracing() && sampleRate == Integer.MAX_VALUE ? 0 : sampleRate;
  }

  /**
   * Makes a new random decision on every call, so starts and one-off ends of the same id are
   * sampled independently.
   */
  private int getSampleRate(int packedEventId) {
    return applyUiOverride(computeSampleRate(packedEventId));
  }

  /**
   * Returns the configured sample rate if this occurrence of the event is sampled in, or
   * {@link Integer#MAX_VALUE} if it should not be logged.
   */
  private int computeSampleRate(int packedEventId) {
    short eventId = UniqueId$Util.getEventId(packedEventId);
    short actionId = UniqueId$Util.getActionId(packedEventId);

    // Check the configured sample rate.
    int sampleRate = samplingConfig.getSampleRate(eventId, actionId);

    // A rate of 0 is never logged and 1 is always logged. Any other rate N is logged when
    // nextInt(N) returns 0, about once in N calls; e.g. N = 1000 returns 1000 on a hit, which
    // becomes the event's sample_rate.
    if (sampleRate != 0) {
      if (sampleRate == 1) {
        return 1;
      } else {
        int samplingResult = random.nextInt(sampleRate);

        if (samplingResult == 0) {
          return sampleRate;
        }
      }
    }

    return Integer.MAX_VALUE;
  }

  /**
   * Any value other than Long.MAX_VALUE is taken as a monotonic time that the caller has already
   * read, and is returned as is.
   */
  private long resolveTimestamp(long timestamp) {
    if (timestamp == Long.MAX_VALUE) {
      // Long.MAX_VALUE stands for the current monotonic time.
      timestamp = monotonicClock.now();
    }

    return timestamp;
  }
}
