package com.facebook.widget.viewdiagnostics;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.facebook.debug.log.BLog;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.inject.InjectorLike;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Runs the steps of showing a feed row (binding it) and, while view diagnostics are on, times
 * them; {@link #runDiagnostics} then reports how long the row's binder took.
 */
public class DiagnosticsRunner {

  /**
   * The step of showing a row that is run.
   */
  public enum Action {
    BIND
  }

  private static final String TAG = "DiagnosticsRunner";

  private final ViewDiagnostics viewDiagnostics;
  private final Map<Action, Long> lastDurationsMs = new EnumMap<Action, Long>(Action.class);

  @Inject
  public DiagnosticsRunner(ViewDiagnostics viewDiagnostics) {
    this.viewDiagnostics = viewDiagnostics;
  }

  public static DiagnosticsRunner getInstance(InjectorLike injector) {
    return new DiagnosticsRunner(ViewDiagnostics.getInstance(injector));
  }

  public void run(Action action, Runnable step) {
    if (!viewDiagnostics.isEnabled()) {
      step.run();
      return;
    }
    long start = SystemClock.uptimeMillis();
    step.run();
    lastDurationsMs.put(action, SystemClock.uptimeMillis() - start);
  }

  /**
   * Reports the time of the last bind, for the binder of the row shown in the parent.
   */
  public void runDiagnostics(Binder<?> binder, ViewGroup parent) {
    if (!viewDiagnostics.isEnabled()) {
      return;
    }
    Long bindMs = lastDurationsMs.get(Action.BIND);
    BLog.debug(TAG, "%s bound in %d ms in %s",
        binder.getClass().getSimpleName(),
        bindMs == null ? 0L : bindMs,
        parent.getClass().getSimpleName());
  }
}
