/*
 * Stand-in for ExoPlayer r1's upstream.BufferPool (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: the pool of fixed-size buffers a
 * load control hands out. Nothing is loaded here, so it only keeps the buffer length.
 */
package com.google.android.exoplayer.upstream;

public final class BufferPool {
  private final int bufferLength;

  public BufferPool(int bufferLength) {
    this.bufferLength = bufferLength;
  }
}
