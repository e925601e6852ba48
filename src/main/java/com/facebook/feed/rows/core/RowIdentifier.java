package com.facebook.feed.rows.core;

/**
 * Names one row of a feed list; image prefetchers are handed the row they make a viewport
 * listener for.
 */
public interface RowIdentifier {
}
