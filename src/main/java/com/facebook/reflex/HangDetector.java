package com.facebook.reflex;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.common.errorreporting.FbErrorReporter;

/**
 * Watches the UI thread while Reflex renders on its own threads: a watchdog thread posts a ping to
 * the main looper and reports a hang when the ping has not run within the threshold.
 */
public class HangDetector {
  static final long HANG_THRESHOLD_MS = 5000;

  private final FbErrorReporter errorReporter;
  private final Handler mainHandler;
  private volatile long lastPingAnsweredMs;
  private Thread watchdog;

  public HangDetector(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  public synchronized void start() {
    if (watchdog != null) {
      return;
    }
    lastPingAnsweredMs = SystemClock.uptimeMillis();
    watchdog = new Thread(new Runnable() {
      @Override
      public void run() {
        watch();
      }
    }, "ReflexHangDetector");
    watchdog.setDaemon(true);
    watchdog.start();
  }

  public synchronized void stop() {
    if (watchdog != null) {
      watchdog.interrupt();
      watchdog = null;
    }
  }

  private void watch() {
    final Runnable ping = new Runnable() {
      @Override
      public void run() {
        lastPingAnsweredMs = SystemClock.uptimeMillis();
      }
    };
    boolean reported = false;
    while (!Thread.currentThread().isInterrupted()) {
      long sentMs = SystemClock.uptimeMillis();
      mainHandler.post(ping);
      try {
        Thread.sleep(HANG_THRESHOLD_MS);
      } catch (InterruptedException e) {
        return;
      }
      boolean hung = lastPingAnsweredMs < sentMs;
      // One report per hang; a new one only after the UI thread has answered again.
      if (hung && !reported) {
        errorReporter.softReport(
            "Reflex Hang Detector",
            "UI thread did not answer within " + HANG_THRESHOLD_MS + " ms");
      }
      reported = hung;
    }
  }
}
