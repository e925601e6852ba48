/*
 * Stand-in for ExoPlayer r1's LoadControl (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: shared by the chunk sources of one player.
 */
package com.google.android.exoplayer;

public interface LoadControl {
}
