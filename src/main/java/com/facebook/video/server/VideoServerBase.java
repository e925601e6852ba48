package com.facebook.video.server;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * The local video server's base. A video played through the server gets a local URI that names
 * its playback session in the "session" query parameter; the buffer manager and the player
 * session manager key their records by that number.
 */
public abstract class VideoServerBase {
  /** The query parameter of a local video URI that holds its session number. */
  public static final String SESSION_PARAM = "session";

  /** The session number of URIs that don't go through the server. */
  public static final int INVALID_SESSION_ID = -1;

  /**
   * The session number of a local video URI, or {@link #INVALID_SESSION_ID} when the URI has
   * none (a video played straight from its source).
   */
  public static int getSessionId(@Nullable Uri videoUri) {
    if (videoUri == null || videoUri.isOpaque()) {
      return INVALID_SESSION_ID;
    }
    String session = videoUri.getQueryParameter(SESSION_PARAM);
    if (session == null) {
      return INVALID_SESSION_ID;
    }
    try {
      int sessionId = Integer.parseInt(session);
      return sessionId >= 0 ? sessionId : INVALID_SESSION_ID;
    } catch (NumberFormatException e) {
      return INVALID_SESSION_ID;
    }
  }
}
