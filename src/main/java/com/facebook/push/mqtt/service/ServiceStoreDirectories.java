package com.facebook.push.mqtt.service;

import android.content.Context;

import java.io.File;

/**
 * Where the push service keeps its files: one directory under the app's private files.
 */
public final class ServiceStoreDirectories {
  private static final String SUBSCRIPTION_DIRECTORY = "mqtt_subscriptions";

  private ServiceStoreDirectories() {
  }

  /**
   * The directory of the subscription files, one per subscriber. It may not exist yet.
   */
  public static File getSubscriptionDirectory(Context context) {
    return new File(context.getFilesDir(), SUBSCRIPTION_DIRECTORY);
  }
}
