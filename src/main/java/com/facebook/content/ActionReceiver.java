/*
 * Callback that a receiver hands each received intent to, together with itself.
 */
package com.facebook.content;

import android.content.Context;
import android.content.Intent;

/**
 * Handles one broadcast action.
 */
public interface ActionReceiver {
  void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver);
}
