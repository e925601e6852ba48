package com.facebook.composer.activity;

/** Measures a composer session from the moment it was made. */
class ComposerSessionTimer {
  private final long startTime;

  ComposerSessionTimer() {
    this(System.currentTimeMillis());
  }

  ComposerSessionTimer(long startTime) {
    this.startTime = startTime;
  }

  long getStartTime() {
    return startTime;
  }

  long getElapsedTime() {
    return System.currentTimeMillis() - startTime;
  }
}
