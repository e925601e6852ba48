package com.facebook.ipc.notifications;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Receiver that ignores all broadcasts; it only holds the multiprocess config key.
 */
@SuppressLint("BadSuperClassBroadcastReceiver.SecureBroadcastReceiver")
public class GraphQLNotificationsContentProviderMultiprocessConfig extends BroadcastReceiver {

  /**
   * The key is the shared-prefs path minus its first character. An empty path would make substring
   * throw.
   */
  public static final String prefKey =
      SharedPrefKeys.MULTIPROCESS_CONFIG.getPath().substring(1);

  /**
   * Never acts on a broadcast; the class exists to hold the key.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // do nothing
  }
}
