package com.facebook.notifications.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.FbInjector;

/**
 * Starts a fetch of the viewer's jewel counts when it is told to ({@link #ACTION_INITIATE_FETCH},
 * sent within the app).
 */
public class JewelCountInitiateFetchReceiver extends BroadcastReceiver {
  public static final String ACTION_INITIATE_FETCH =
      "com.facebook.notifications.util.ACTION_INITIATE_JEWEL_COUNT_FETCH";

  private JewelCountFetcher jewelCountFetcher;

  public void injectDependencies(JewelCountFetcher jewelCountFetcher) {
    this.jewelCountFetcher = jewelCountFetcher;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || !ACTION_INITIATE_FETCH.equals(intent.getAction())) {
      return;
    }
    if (jewelCountFetcher == null) {
      FbInjector.get(context).injectInstance(JewelCountInitiateFetchReceiver.class, this);
    }
    jewelCountFetcher.fetchJewelCounts();
  }
}
