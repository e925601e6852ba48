package com.facebook.timeline.cache.ram;

import android.os.Parcelable;

import com.facebook.timeline.cache.TimelineCacheEntryMetadata;
import com.google.common.base.Preconditions;

/**
 * One cached payload with its fetch timestamp and relationship metadata. The payload may be null;
 * the metadata may not.
 */
public class TimelineRamCacheEntry
{

    private final Parcelable parcelable;
    private final long timestamp;
    private final TimelineCacheEntryMetadata metadata;
    private int size;

    public TimelineRamCacheEntry(Parcelable parcelable, long l, TimelineCacheEntryMetadata metadata)
    {
        // The size starts at 0; TimelineRamCache.putEntry overwrites it with the computed weight.
        this(parcelable, l, metadata, 0);
    }

    public TimelineRamCacheEntry(Parcelable parcelable, long l, TimelineCacheEntryMetadata metadata, int i)
    {
        this.parcelable = parcelable;
        // The fetch time, in the caller's clock milliseconds. The service handler compares it
        // against the plan's max age.
        timestamp = l;
        this.metadata = Preconditions.checkNotNull(metadata);
        size = i;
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

    public void setSize(int i)
    {
        size = i;
    }
}
