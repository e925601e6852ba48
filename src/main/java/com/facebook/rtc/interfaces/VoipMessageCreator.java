package com.facebook.rtc.interfaces;

import android.net.Uri;

/**
 * Sends a voicemail left after a missed call as a message to the callee.
 */
public interface VoipMessageCreator {
  void sendVoicemail(Uri recordedFileUri, long recordedFileDuration, long recipientId);
}
