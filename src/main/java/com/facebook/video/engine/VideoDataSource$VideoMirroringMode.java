package com.facebook.video.engine;

/** How a video's frame is mirrored when shown. */
public enum VideoDataSource$VideoMirroringMode {
  NONE
}
