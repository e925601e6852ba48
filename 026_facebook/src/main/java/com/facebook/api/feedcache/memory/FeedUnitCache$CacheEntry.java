/*
 * Holds one cached feed unit together with the source, optional tag and fetch flag it was stored
 * with. Two entries are equal exactly when their units' cache ids are equal, so source, tag and
 * flag play no part. For example, two entries for the same unit id from different sources compare
 * equal.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

class FeedUnitCache$CacheEntry
{

    final FeedUnitCache cache;
    public final FeedUnit unit;
    public final String source;
    public final String sourceTag;
    public final boolean fetchFlag;

    /**
     * The tag may be null; the unit must not be, since equals and hashCode read its cache id.
     */
    public FeedUnitCache$CacheEntry(FeedUnitCache feedUnitCache, FeedUnit _unit, String _source, @Nullable String _sourceTag, boolean _fetchFlag)
    {
        super();
        cache = feedUnitCache;
        unit = _unit;
        source = _source;
        sourceTag = _sourceTag;
        fetchFlag = _fetchFlag;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            FeedUnitCache$CacheEntry other = (FeedUnitCache$CacheEntry)o;
            // Objects.equal also counts two null cache ids as a match.
            return Objects.equal(unit.getCacheId(), other.unit.getCacheId());
        }
    }

    @Override
    public int hashCode()
    {
        // The hash uses only the cache id, which keeps it consistent with equals.
        return Objects.hashCode(new Object[] {
            unit.getCacheId()
        });
    }
}
