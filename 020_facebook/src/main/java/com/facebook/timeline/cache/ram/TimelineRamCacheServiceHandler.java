/*
 * Sits in front of the timeline service as a filter backed by TimelineRamCache. Clear-cache
 * operations drop one bucket and may be forwarded; cacheable operations are answered from memory
 * when an entry is fresh enough, otherwise forwarded, and a successful result is stored. A failed
 * forward falls back to any cached entry, marked stale. Header fetches run at thread priority 0,
 * others at 10, and each path sets priority 10 before returning.
 */
package com.facebook.timeline.cache.ram;

import android.os.Parcelable;
import android.os.Process;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.cache.TimelineCacheEntryMetadata;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.TimelineClearCacheParams;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.services.TimelineServiceHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineRamCacheServiceHandler
    implements BlueServiceHandler.Filter
{

    private static final Class<?> tag = TimelineRamCacheServiceHandler.class;
    /**
     * Lazily built singleton, guarded by the class lock in getInstance.
     */
    private static TimelineRamCacheServiceHandler instance;
    private final TimelineRamCache ramCache;
    private final Clock clock;

    private static TimelineRamCacheServiceHandler create(InjectorLike injector)
    {
        return new TimelineRamCacheServiceHandler(TimelineRamCache.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
    }

    /**
     * Creates the instance once, under the class lock and inside the singleton scope, using the
     * application injector; returns null if no instance exists and the injector is null.
     */
    public static TimelineRamCacheServiceHandler getInstance(@Nullable InjectorLike injector)
    {
        synchronized (TimelineRamCacheServiceHandler.class)
        {
            if (instance == null && injector != null)
            {
                ScopeSet scopeSet = ScopeSet.get();
                byte scopeState = scopeSet.getScope();
                try
                {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try
                    {
                        instance = create(injector.getApplicationInjector());
                    }
                    finally
                    {
                        singletonScope.exitScope(threadStack);
                    }
                }
                finally
                {
                    scopeSet.exitScope(scopeState);
                }
            }
            return instance;
        }
    }

    @Inject
    public TimelineRamCacheServiceHandler(TimelineRamCache ramCache, Clock clock)
    {
        this.ramCache = ramCache;
        this.clock = clock;
    }

    public OperationResult handleOperation(OperationParams operationParams, BlueServiceHandler serviceHandler) throws Exception
    {
        // Raises priority for header fetches before any work, including cache reads.
        Process.setThreadPriority(getThreadPriority(operationParams));
        OperationResult operationResult;
        if (TimelineCachePlan.isClearCacheOperation(operationParams.getType()))
        {
            // Clear-cache operations carry their params in the bundle under "operationParams".
            TimelineClearCacheParams clearCacheParams = (TimelineClearCacheParams)operationParams.getBundle().getParcelable("operationParams");
            ramCache.clearBucket(clearCacheParams);
            // The RAM bucket is cleared either way; only forwarding reaches the downstream
            // handler.
            if (TimelineCachePlan.shouldForwardClearCache(operationParams))
                operationResult = serviceHandler.handleOperation(operationParams);
            else
                operationResult = OperationResult.forSuccess();
            Process.setThreadPriority(10);
        } else
        {
            TimelineCachePlan cachePlan = new TimelineCachePlan(operationParams);
            // Plans that are cacheable in any way and not bypassed go through the cache; all
            // others are forwarded untouched.
            if (cachePlan.getEnabled() != TimelineCachePlan.Enabled.NOT_CACHEABLE && !cachePlan.isCacheBypassed())
            {
                // Only fully CACHEABLE plans read from memory; other cacheable states skip the
                // read but still store the fresh result.
                if (cachePlan.getEnabled() == TimelineCachePlan.Enabled.CACHEABLE)
                {
                    Tracer.start("TimelineRamCacheServiceHandler.checkRamCache");
                    try {
                        operationResult = getCachedResult(cachePlan);
                    } finally {
                        Tracer.stop();
                    }
                    // Null means a miss or an entry older than the plan's maximum age.
                    if (operationResult != null)
                    {
                        Process.setThreadPriority(10);
                        return operationResult;
                    }
                }
                Tracer.start("TimelineRamCacheServiceHandler.warmRamCache");
                try {
                    // The downstream result is stored, and may be replaced, by cacheResult.
                    operationResult = cacheResult(serviceHandler.handleOperation(operationParams), cachePlan);
                } finally {
                    Tracer.stop();
                }
                Process.setThreadPriority(10);
            } else
            {
                operationResult = serviceHandler.handleOperation(operationParams);
                Process.setThreadPriority(10);
            }
        }
        return operationResult;
    }

    public void clearCache()
    {
        ramCache.clearAll();
    }

    /**
     * An entry is fresh when its age is at most getMaxAgeMs; example: timestamp 1000, now 61000,
     * max 60000 gives age 60000, still fresh.
     */
    private OperationResult getCachedResult(TimelineCachePlan cachePlan)
    {
        TimelineRamCacheEntry cacheEntry = ramCache.getEntry(cachePlan);
        if (cacheEntry != null)
        {
            long now = clock.now();
            if (now - cacheEntry.getTimestamp() <= cachePlan.getMaxAgeMs())
                return createResult(cacheEntry.getParcelable(), DataFreshnessResult.FROM_CACHE_UP_TO_DATE, ResultSource.RAM_CACHE, cacheEntry.getMetadata().getRelationshipType(), cacheEntry.getTimestamp());
        }
        return null;
    }

    private OperationResult cacheResult(OperationResult operationResult, TimelineCachePlan cachePlan)
    {
        if (operationResult.isSuccess())
        {
            Parcelable parcelable = operationResult.getResultData();
            TimelineRamCacheEntry cacheEntry;
            // A FetchParcelableResult is stored by its payload and client time, and the result is
            // returned unchanged.
            if (parcelable instanceof FetchParcelableResult)
            {
                FetchParcelableResult fetchResult = (FetchParcelableResult)parcelable;
                RelationshipType relationshipType = fetchResult.getRelationshipType();
                cacheEntry = new TimelineRamCacheEntry(fetchResult.payload, fetchResult.getClientTimeMs(), new TimelineCacheEntryMetadata(relationshipType));
            } else
            {
                long now = clock.now();
                RelationshipType undefinedRelationship = RelationshipType.UNDEFINED;
                cacheEntry = new TimelineRamCacheEntry(parcelable, now, new TimelineCacheEntryMetadata(undefinedRelationship));
                // A raw payload is stamped with the current time and wrapped as a server result so
                // callers always receive a FetchParcelableResult.
                operationResult = createResult(operationResult.getResultData(), DataFreshnessResult.FROM_SERVER, ResultSource.SERVER, undefinedRelationship, now);
            }
            ramCache.putEntry(cachePlan, cacheEntry);
        } else
        {
            // On failure any cached entry is served as stale, without an age check; this lookup
            // also counts as a hit or miss.
            TimelineRamCacheEntry staleEntry = ramCache.getEntry(cachePlan);
            if (staleEntry != null)
                return createResult(staleEntry.getParcelable(), DataFreshnessResult.FROM_CACHE_STALE, ResultSource.RAM_CACHE, staleEntry.getMetadata().getRelationshipType(), staleEntry.getTimestamp());
        }
        return operationResult;
    }

    private static OperationResult createResult(Parcelable parcelable, DataFreshnessResult freshness, ResultSource resultSource, RelationshipType relationshipType, long clientTimeMs)
    {
        // A FetchParcelableResult is passed through as is; anything else is wrapped with the given
        // freshness, source, relationship and time.
        return OperationResult.forSuccess(parcelable instanceof FetchParcelableResult ? ((FetchParcelableResult)parcelable) : new FetchParcelableResult(parcelable, freshness, resultSource, relationshipType, clientTimeMs));
    }

    private int getThreadPriority(OperationParams operationParams)
    {
        OperationType operationType = operationParams.getType();
        // Header fetches get priority 0; every other type gets 10.
        return TimelineServiceHandler.FETCH_HEADER.equals(operationType) ? 0 : 10;
    }

}
