package com.facebook.video.api.playersession;

/** Where a player session is: playing from its start, seeking, or stopped. */
public enum VideoPlayerSession$SessionState {
  START,
  INSEEK,
  STOP
}
