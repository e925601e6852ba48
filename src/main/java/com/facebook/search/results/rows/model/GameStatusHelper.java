package com.facebook.search.results.rows.model;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Reads a match's status string, with its scheduled start time as the fallback.
 */
public class GameStatusHelper {

  /**
   * A status naming one of the values of {@link GameStatusHelper$GameStatus} wins; otherwise a
   * start time (seconds) still ahead gives PREGAME, and anything else UNKNOWN.
   */
  public static GameStatusHelper$GameStatus getGameStatus(
      long scheduledStartTime, @Nullable String status) {
    if (status != null) {
      try {
        return GameStatusHelper$GameStatus.valueOf(status.trim().toUpperCase(Locale.US));
      } catch (IllegalArgumentException e) {
        // Not one of ours; fall back to the start time.
      }
    }
    if (scheduledStartTime * 1000L > System.currentTimeMillis()) {
      return GameStatusHelper$GameStatus.PREGAME;
    }
    return GameStatusHelper$GameStatus.UNKNOWN;
  }
}
