/*
 * Base for subscribers that act only on events whose scope id equals their own, so one bus can
 * carry events for several page instances at once. The scope id is fixed at construction and must
 * not be null.
 */
package com.facebook.pages.common.event.scopedevent;

import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriber;
import com.google.common.base.Preconditions;

public abstract class PageScopedEventSubscriber<ID, T extends PageScopedEvent<ID>> extends FbEventSubscriber<T> {
    public final ID scopeId;

    public PageScopedEventSubscriber(ID scopeId) {
        Preconditions.checkNotNull(scopeId);
        this.scopeId = scopeId;
    }

    // Only events carrying this subscriber's scope id are handled.
    private boolean matchesScope(T t) {
        return this.scopeId != null && this.scopeId.equals(t.scopeId);
    }

    public final boolean shouldHandle(FbEvent fbEvent) {
        // The cast requires that only PageScopedEvent instances reach this subscriber; any other
        // event type throws ClassCastException.
        return matchesScope((T) (PageScopedEvent) fbEvent);
    }
}
