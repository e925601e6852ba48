/*
 * Stand-in for ExoPlayer r1's DefaultLoadControl (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: the load control over one buffer
 * pool. Nothing is loaded here, so it only keeps the pool.
 */
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.BufferPool;

public final class DefaultLoadControl implements LoadControl {
  private final BufferPool bufferPool;

  public DefaultLoadControl(BufferPool bufferPool) {
    this.bufferPool = bufferPool;
  }
}
