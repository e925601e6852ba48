package com.facebook.rtc.interfaces;

import android.content.Context;

/**
 * Opens the composer to record a voice clip for the given user, after a call that did not go
 * through.
 */
public interface VoipVoiceClipComposer {
  void openComposer(long peerId, String action, Context context);
}
