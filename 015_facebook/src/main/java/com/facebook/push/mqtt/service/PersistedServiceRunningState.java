/*
 * Stores a per-service-class flag in SharedPreferences that records whether that service is
 * running; isRunning() reads it and setRunning() writes it.
 */
package com.facebook.push.mqtt.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.facebook.debug.log.BLog;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Keeps the service running state in persisted storage.
 */
@SuppressLint("SharedPreferencesUse")
public class PersistedServiceRunningState {
  private static final Class<?> TAG = PersistedServiceRunningState.class;

  private final Context context;

  @Inject
  public PersistedServiceRunningState(Context context) {
    this.context = context;
  }

  public boolean isRunning(Class<? extends AbstractMqttPushService> service) {
    // A missing value reads as false, so a service that was never marked counts as not running.
    boolean serviceIsStarted = getPreferences(service).getBoolean("IsRunning", false);
    BLog.debug(TAG, "Got isStarted status '%s' for %s", serviceIsStarted, service);
    return serviceIsStarted;
  }

  public void setRunning(Class<? extends AbstractMqttPushService> service, boolean isStarted) {
    BLog.debug(TAG, "Setting '%s' isStarted to %s", service, isStarted);

    SharedPreferences pref = getPreferences(service);

    // commit() writes synchronously, so calling this on the main thread throws
    // IllegalStateException instead of writing.
    Preconditions.checkState(
        Looper.myLooper() != Looper.getMainLooper(),
        "This must not be called on main thread.");
    pref.edit()
        .putBoolean("IsRunning", isStarted)
        .commit();
  }

  private SharedPreferences getPreferences(Class<? extends AbstractMqttPushService> service) {
    // One preferences file per service class: for package p and class a.B, the name is
    // p.mqtt_service.a.B.
    String sharedPrefsName = context.getPackageName() +
        ".mqtt_service." +
        service.getName();
    return SharedPreferencesCompatHelper.INSTANCE.getSharedPreferences(context, sharedPrefsName);
  }
}
