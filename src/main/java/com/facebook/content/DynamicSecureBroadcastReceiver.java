package com.facebook.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * A receiver registered at runtime that passes each broadcast to the receiver of its action and
 * drops broadcasts of any other action.
 */
public class DynamicSecureBroadcastReceiver extends BroadcastReceiver {

  private final ImmutableMap<String, BroadcastReceiver> receiversByAction;

  public DynamicSecureBroadcastReceiver(Map<String, ? extends BroadcastReceiver> receiversByAction) {
    this.receiversByAction = ImmutableMap.copyOf(receiversByAction);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent == null ? null : intent.getAction();
    BroadcastReceiver receiver = action == null ? null : receiversByAction.get(action);
    if (receiver != null) {
      receiver.onReceive(context, intent);
    }
  }
}
