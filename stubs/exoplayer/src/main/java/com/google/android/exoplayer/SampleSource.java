/*
 * Stand-in for ExoPlayer r1's SampleSource (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: where a renderer's media comes from.
 */
package com.google.android.exoplayer;

public interface SampleSource {
}
