package com.facebook.search.results.rows.model;

/**
 * Where a match stands: not started, being played, or over.
 */
public enum GameStatusHelper$GameStatus {
  PREGAME,
  ONGOING,
  POSTGAME,
  UNKNOWN
}
