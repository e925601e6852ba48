package com.facebook.rtc.fbwebrtc;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;

/**
 * Tells the app's screens whether a call is under way (so they can offer to return to it), by a
 * local broadcast each time that changes.
 */
class CallStateIndicator {
  static final String ACTION_CALL_STATE_CHANGED =
      "com.facebook.rtc.fbwebrtc.intent.action.CALL_STATE_CHANGED";
  static final String EXTRA_ACTIVE = "active";

  private final FbBroadcastManager broadcastManager;
  private boolean active;

  CallStateIndicator(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  void setActive(boolean active) {
    if (this.active == active) {
      return;
    }
    this.active = active;
    broadcastManager.sendBroadcast(
        new Intent(ACTION_CALL_STATE_CHANGED).putExtra(EXTRA_ACTIVE, active));
  }
}
