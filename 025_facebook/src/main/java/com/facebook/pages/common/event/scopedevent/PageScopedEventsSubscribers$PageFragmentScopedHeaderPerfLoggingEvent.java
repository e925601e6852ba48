/*
 * Immutable event that carries, for one page scope, which header performance logging step occurred
 * and an optional data freshness result. Both fields are marked non-null, so an absent freshness
 * result is expressed as an empty Optional.
 */
package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.base.Optional;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public class PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent extends PageScopedEvent<ParcelUuid> {
    @Nonnull
    public final PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent$HeaderPerfLoggingEventType eventType;
    @Nonnull
    public final Optional<DataFreshnessResult> dataFreshness;

    public PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent(ParcelUuid scopeId, PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent$HeaderPerfLoggingEventType eventType, Optional<DataFreshnessResult> dataFreshnessResult) {
        super(scopeId);
        // The constructor stores its arguments without checking them, so callers must pass
        // non-null values, using Optional.absent() when there is no freshness result.
        this.dataFreshness = dataFreshnessResult;
        this.eventType = eventType;
    }
}
