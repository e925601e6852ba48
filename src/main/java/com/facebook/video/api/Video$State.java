package com.facebook.video.api;

/**
 * Where a {@link Video} is in its life, one state for each of the {@code VideoEvents} that move
 * it there; a change is posted as a {@code VideoEvents$StateChangeEvent}.
 */
public enum Video$State {
  UNPREPARED,
  PREPARING,
  PREPARED,
  STARTING,
  PLAYING,
  PAUSING,
  PAUSED,
  COMPLETED,
  UNPREPARING,
  ERROR
}
