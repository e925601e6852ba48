package com.facebook.debug.activitytracer;

import android.os.Looper;
import android.os.MessageQueue;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.debug.tracer.Tracer;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityTracer {

  private final AndroidThreadUtil threadUtil;
  private final AppChoreographer choreographer;
  private final Set<Listener> listeners;

  /**
   * Set by the start methods and cleared only by finishTrace, so at most one trace runs at once.
   */
  Trace currentTrace;

  @Inject
  public ActivityTracer(
      AndroidThreadUtil threadUtil,
      AppChoreographer appChoreographer,
      Set<Listener> listeners) {
    this.threadUtil = threadUtil;
    choreographer = appChoreographer;
    this.listeners = listeners;
  }

  /**
   * Starts tracing a particular activity.
   */
  public @Nullable Trace startTrace(String activityName) {
    return startNamedTrace(activityName, activityName);
  }

  /**
   * Start a trace with a different name than the trace tracer name.
   */
  public @Nullable Trace startNamedTrace(String name, String tracerName) {
    threadUtil.assertOnUiThread();
    // A second start while tracing returns null and leaves the running trace untouched.
    if (currentTrace != null) {
      // Already tracing, ignore this call
      return null;
    }

    Tracer.setThreshold(3L);
    currentTrace = new Trace(Tracer.start(tracerName), name);
    scheduleIdleCheck();
    return currentTrace;
  }

  /**
   * Start a trace using the specified {@link Tracer}.
   */
  public @Nullable Trace startTraceWithTracer(Tracer tracer, String name) {
    threadUtil.assertOnUiThread();
    if (currentTrace != null) {
      // Unlike startNamedTrace, the rejected name is recorded as an extra on the running trace.
      currentTrace.putExtra("suppressed_tracer", name);
      return null;
    }

    currentTrace = new Trace(tracer, name);
    scheduleIdleCheck();
    return currentTrace;
  }

  private void scheduleIdleCheck() {
    threadUtil.assertOnUiThread();
    // Idle handlers go on the calling thread's queue, hence the UI-thread assertion.
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        // Returning true keeps the handler, so it retries on every idle until the trace finishes
        // or none is running.
        return currentTrace != null && !checkReady("idle");
      }
    });
  }

  /**
   * Marks an important event at the current time, if the marker was registered with
   * {@link Trace#addElapsedMarker(String)}. The elapsed time since the start of the trace
   * is recorded and reported to the listeners together with the given stage.
   */
  public void markElapsedTime(String markerName, String traceStage) {
    threadUtil.assertOnUiThread();
    // Unregistered markers are ignored, and a marker may fire repeatedly, overwriting elapsedTime
    // each time.
    if (currentTrace != null && currentTrace.elapsedMarkers.contains(markerName)) {
      currentTrace.elapsedTime = currentTrace.tracer.elapsed();
      Tracer.addComment("markElapsedTime: " + traceStage + "(" + currentTrace.elapsedTime + " ms)");
      for (Listener listener : listeners) {
        listener.onElapsedTimeMarked(currentTrace, traceStage);
      }
    }
  }

  /**
   * A phase of the view has been rendered.
   */
  public void onPhaseReached(String phaseName) {
    threadUtil.assertOnUiThread();
    if (currentTrace != null && currentTrace.matchesFilter(phaseName)) {
      currentTrace.elapsedTime = currentTrace.tracer.elapsed();
      // onTraceDrawn fires once per trace, but every matching phase refreshes elapsedTime and
      // retries finishing.
      if (!currentTrace.drawNotified) {
        for (Listener listener : listeners) {
          listener.onTraceDrawn(currentTrace);
        }
        currentTrace.drawNotified = true;
      }
      checkReady("draw");
    }
  }

  /**
   * Checks the current Trace to see if all required conditions are met and finishes it if so.
   */
  final boolean checkReady(String reason) {
    // Callers check for a running trace first.
    Preconditions.checkState(currentTrace != null);
    String tag = "ActivityTracer(" + reason + "):";
    // Gates are checked in order, and the first unmet one is logged while the trace stays open.
    if (!choreographer.isApplicationLoaded()) {
      Tracer.addComment("%s Waiting for application loaded", tag);
      return false;
    }
    if (choreographer.isUiLoading()) {
      Tracer.addComment("%s Waiting for UI to finish loading", tag);
      return false;
    }
    if (!choreographer.isInitialized()) {
      Tracer.addComment("%s Waiting for initialization to complete", tag);
      return false;
    }

    Tracer.addComment("%s UI is interactive", tag);

    finishTrace();
    return true;
  }

  private void finishTrace() {
    // The stopped time overwrites any value from markers or phases.
    currentTrace.elapsedTime = currentTrace.tracer.stop();
    for (Listener listener : listeners) {
      listener.onTraceFinished(currentTrace);
    }

    // Only traces longer than 20 are logged, and shorter ones are discarded after listeners have
    // seen them.
    if (currentTrace.elapsedTime > 20) {
      Tracer.logTrace(ActivityTracer.class);
    } else {
      Tracer.discardTrace();
    }
    // Cleared after listeners run, so the pending idle handler then sees null and removes itself.
    currentTrace = null;
  }


  /**
   * Listener for trace events.
   */
  public static interface Listener {
    void onTraceDrawn(Trace trace);
    void onElapsedTimeMarked(Trace trace, String traceStage);
    void onTraceFinished(Trace trace);
  }

  public static class Trace {
    final Tracer tracer;
    private final Map<String, String> extras = Maps.newHashMap();

    private final String name;
    private final String uuid = SafeUUIDGenerator.generateUuid().toString();
    private final Set<String> requiredTags = Sets.newHashSet();
    private String status;

    final Set<String> elapsedMarkers = Sets.newHashSet();

    boolean drawNotified;
    private boolean filtered;
    /**
     * Stays -1 until a marker, a phase or finishing sets it.
     */
    long elapsedTime = -1;

    public Trace(Tracer tracer, String name) {
      this.tracer = Preconditions.checkNotNull(tracer);
      this.name = Preconditions.checkNotNull(name);
    }

    /**
     * Requires a specific tag to be sent via {@link #onPhaseReached(String)}. This allows marking
     * certain tags as significant. If this isn't set up, all tags are considered significant.
     */
    public Trace requireTag(String tag) {
      Preconditions.checkNotNull(tag);
      // Once any tag is required, onPhaseReached ignores all other phases.
      filtered = true;
      requiredTags.add(tag);
      return this;
    }

    /**
     * Require a marker to fire with {@link #markElapsedTime(String, String)}.
     */
    public Trace addElapsedMarker(String markerName) {
      Preconditions.checkNotNull(markerName);
      elapsedMarkers.add(markerName);
      return this;
    }

    public Trace putExtra(String key, String value) {
      extras.put(key, value);
      return this;
    }

    public Trace setStatus(String status) {
      this.status = status;
      return this;
    }

    public String getStatus() {
      return status;
    }

    final boolean matchesFilter(String tag) {
      return !filtered || requiredTags.contains(tag);
    }

    /**
     * Returns the trace name.
     */
    public String getName() {
      return name;
    }

    public String getUuid() {
      return uuid;
    }

    /**
     * Returns a mutable map of key-value pairs recording the trace context.
     */
    public Map<String, String> getExtras() {
      return extras;
    }

    /**
     * Returns the recorded elapsedTime of this trace, which only makes sense after {@link
     * Listener#onTraceFinished(Trace)}.
     */
    public long getElapsedTime() {
      return elapsedTime;
    }
  }
}
