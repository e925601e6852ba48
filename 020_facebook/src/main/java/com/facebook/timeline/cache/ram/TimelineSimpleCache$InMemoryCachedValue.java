/*
 * Wraps one cached value together with a timestamp taken from the owning cache's clock when it is
 * stored, which touch moves to the current time.
 */
package com.facebook.timeline.cache.ram;

class TimelineSimpleCache$InMemoryCachedValue<VALUE> {
    final TimelineSimpleCache cache;
    final VALUE value;
    private volatile long timestamp;

    TimelineSimpleCache$InMemoryCachedValue(TimelineSimpleCache timelineSimpleCache, VALUE value) {
        this.cache = timelineSimpleCache;
        this.value = value;
        this.timestamp = timelineSimpleCache.clock.now();
    }

    void touch() {
        this.timestamp = this.cache.clock.now();
    }
}
