/*
 * A singleton that holds a handler for the UI thread, the system sensor manager, a thread utility
 * and an error reporter, all four supplied by injection.
 */
package com.facebook.sensor;

import android.hardware.SensorManager;
import android.os.Handler;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's proximity sensor, read through the sensor manager on the UI thread.
 */
@Singleton
public class ProximitySensor {
  /**
   * Annotated ForUiThread, so it is bound to the UI thread's handler.
   */
  private final Handler uiThreadHandler;
  private final SensorManager sensorManager;
  private final AndroidThreadUtil threadUtil;
  private final FbErrorReporter errorReporter;

  @Inject
  public ProximitySensor(
      @ForUiThread Handler uiThreadHandler,
      SensorManager sensorManager,
      AndroidThreadUtil threadUtil,
      FbErrorReporter errorReporter) {
    this.uiThreadHandler = uiThreadHandler;
    this.sensorManager = sensorManager;
    this.threadUtil = threadUtil;
    this.errorReporter = errorReporter;
  }
}
