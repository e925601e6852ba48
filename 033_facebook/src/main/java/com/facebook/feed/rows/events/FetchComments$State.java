/*
 * Comment-fetch loading state that converts to and from a boolean: true means STARTED, false means
 * FINISHED.
 */
package com.facebook.feed.rows.events;

public enum FetchComments$State {
    STARTED,
    FINISHED;

    public static FetchComments$State fromBoolean(boolean isLoading) {
        return isLoading ? STARTED : FINISHED;
    }

    public boolean isLoading() {
        return this != FINISHED;
    }
}
