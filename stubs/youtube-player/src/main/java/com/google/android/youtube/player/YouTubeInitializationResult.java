/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult
 * (com.google.android.youtube.player), which Maven Central does not serve. Written from this
 * project's callers: why a player could not be initialized.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
  SERVICE_MISSING,
  INTERNAL_ERROR
}
