package com.facebook.video.server;

/** Whether the player of a buffered video is playing it (START) or has stopped (STOP). */
public enum VideoBufferManager$VideoBufferState {
  START,
  STOP
}
