package com.facebook.video.player.events;

/**
 * What a plugin asks the logging plugin to log.
 */
public enum LoggingEventType {
  SEEK,
  REPLAY_CTA,
  ENTER_HD,
  EXIT_HD
}
