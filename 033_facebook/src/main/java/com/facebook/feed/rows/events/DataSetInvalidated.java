/*
 * Event whose key is the same fixed string for every instance.
 */
package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;

public class DataSetInvalidated implements KeyedEvent<String> {
    @Override
    public String getKey() {
        return "DataSetInvalidated";
    }
}
