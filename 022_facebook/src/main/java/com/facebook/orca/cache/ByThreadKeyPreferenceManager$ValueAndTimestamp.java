/*
 * Immutable pair of a preference value and its write timestamp; getValue keeps the newest.
 */
package com.facebook.orca.cache;

class ByThreadKeyPreferenceManager$ValueAndTimestamp<T> {

    ByThreadKeyPreferenceManager$ValueAndTimestamp(T value, long timestamp)
    {
        this.value = value;
        this.timestamp = timestamp;
    }

    final T value;
    final long timestamp;
}
