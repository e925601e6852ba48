/*
 * Stand-in for ExoPlayer r1's chunk.ChunkSource (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: what a ChunkSampleSource loads
 * its chunks from.
 */
package com.google.android.exoplayer.chunk;

public interface ChunkSource {
}
