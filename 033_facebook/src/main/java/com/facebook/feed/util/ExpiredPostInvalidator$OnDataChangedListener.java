/*
 * Callback that ExpiredPostInvalidator invokes after it removes an expired story.
 */
package com.facebook.feed.util;

public interface ExpiredPostInvalidator$OnDataChangedListener {
    void onDataChanged();
}
