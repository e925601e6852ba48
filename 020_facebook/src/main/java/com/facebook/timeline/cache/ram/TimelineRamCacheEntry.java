/*
 * Holds one cached payload with its fetch timestamp in milliseconds and non-null metadata, plus a
 * mutable weight. The payload may be null; only the metadata is checked in the constructor.
 */
package com.facebook.timeline.cache.ram;

import android.os.Parcelable;

import com.facebook.timeline.cache.TimelineCacheEntryMetadata;
import com.google.common.base.Preconditions;

public class TimelineRamCacheEntry
{

    private final Parcelable parcelable;
    private final long timestamp;
    private final TimelineCacheEntryMetadata metadata;
    /**
     * Starts at 0 or the given initial size; TimelineRamCache.putEntry overwrites it with the
     * computed weight before storing the entry.
     */
    private int size;

    public TimelineRamCacheEntry(Parcelable parcelable, long timestampMs, TimelineCacheEntryMetadata metadata)
    {
        this(parcelable, timestampMs, metadata, 0);
    }

    public TimelineRamCacheEntry(Parcelable parcelable, long timestampMs, TimelineCacheEntryMetadata metadata, int initialSize)
    {
        this.parcelable = parcelable;
        timestamp = timestampMs;
        this.metadata = Preconditions.checkNotNull(metadata);
        size = initialSize;
    }

    public Parcelable getParcelable()
    {
        return parcelable;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public TimelineCacheEntryMetadata getMetadata()
    {
        return metadata;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int newSize)
    {
        size = newSize;
    }
}
