/*
 * Stand-in for the Facebook maps engine's MapsInitializer (com.facebook.android.maps): sets up the
 * engine once per process. The engine's tile cache and reporting are not here, so it only keeps
 * the application context it was started with.
 */
package com.facebook.android.maps;

import android.content.Context;

public final class MapsInitializer {
  private static Context appContext;

  private MapsInitializer() {
  }

  public static synchronized void initialize(Context context) {
    if (appContext == null) {
      appContext = context.getApplicationContext();
    }
  }
}
