package com.facebook.imagepipeline.orchestrator;

/**
 * How far down the pipeline a request may go, from the full fetch to the bitmap memory cache
 * alone.
 */
public enum RequestContext$RequestLevel {
  FULL_FETCH,
  DISK_CACHE,
  ENCODED_MEMORY_CACHE,
  BITMAP_MEMORY_CACHE;

  /** Whether a request of this level goes further down than {@code other}. */
  public boolean goesBelow(RequestContext$RequestLevel other) {
    return ordinal() < other.ordinal();
  }

  /** Whether a request of this level reaches {@code other} (goes down to it or further). */
  public boolean goesDownTo(RequestContext$RequestLevel other) {
    return ordinal() <= other.ordinal();
  }
}
