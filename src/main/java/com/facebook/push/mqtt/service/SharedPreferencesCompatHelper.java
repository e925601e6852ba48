package com.facebook.push.mqtt.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the push service's preferences so that the app's processes (the service may run in its
 * own) read what the others wrote.
 */
public enum SharedPreferencesCompatHelper {
  INSTANCE;

  @SuppressWarnings("deprecation")
  public SharedPreferences getSharedPreferences(Context context, String name) {
    return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
  }
}
