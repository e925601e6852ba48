/*
 * Identifies a cache bucket by operation type and timeline user id, comparing both in equals and
 * hashCode so keys built separately for the same fetch find the same bucket. Both values are set
 * once in the constructor, and the operation type must be non-null.
 */
package com.facebook.timeline.cache.ram;

import com.facebook.fbservice.service.OperationType;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

public class TimelineRamCacheBucketKey
{

    private final OperationType operationType;
    private long userId;

    public TimelineRamCacheBucketKey(OperationType type, long timelineUserId)
    {
        operationType = Preconditions.checkNotNull(type);
        userId = timelineUserId;
    }

    public OperationType getOperationType()
    {
        return operationType;
    }

    public long getUserId()
    {
        return userId;
    }

    /**
     * True for any header fetch, whatever the user; the cache checks the user id separately.
     */
    public boolean isSelfTimeline()
    {
        return operationType.getName().equals(TimelineServiceHandler.FETCH_HEADER.getName());
    }

    /**
     * Equal only for the same class with equal operation types and identical user ids.
     */
    public boolean equals(Object obj)
    {
        boolean equal;
        if (this == obj)
        {
            equal = true;
        } else
        if (obj != null && getClass() == obj.getClass())
        {
            equal = Objects.equal(operationType, ((TimelineRamCacheBucketKey)obj).getOperationType());
            if (equal)
            {
                if (userId == ((TimelineRamCacheBucketKey)obj).getUserId())
                    equal = true;
                else
                    equal = false;
            } else
            {
                equal = false;
            }
        } else
        {
            equal = false;
        }
        return equal;
    }

    public int hashCode()
    {
        int base = 0;
        // Folds the 64-bit id into 32 bits; example: userId 5 gives 5, so the result is 5 * 37 +
        // the operation type's hash = 185 + that hash.
        int userIdHash = (int)(userId ^ userId >>> 32);
        return (base + userIdHash) * 37 + operationType.hashCode();
    }
}
