/*
 * Holds off creating a TimelinePendingFriendRequestsRootPartDefinition until get() is first
 * called, then reuses that instance. The constructor stores the scope-aware injector and the scope
 * id current at creation. resolveInstance() uses double-checked locking on the scope-aware
 * injector field, re-entering the stored scope while the instance is built and nulling the field
 * once it is.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelinePendingFriendRequestsRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePendingFriendRequestsRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelinePendingFriendRequestsRootPartDefinition> {
    private TimelinePendingFriendRequestsRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Volatile marker of an unresolved lazy; instance is assigned before this is nulled, so an
     * unlocked reader that sees null also sees the instance.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Captured at construction and re-entered during resolution.
     */
    private final byte scopeId;

    @Override
    public TimelinePendingFriendRequestsRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelinePendingFriendRequestsRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePendingFriendRequestsRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelinePendingFriendRequestsRootPartDefinition resolveInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // A thread that waited on the lock while another resolved finds null here and
                // skips straight to returning the instance.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Entering the stored scope makes creation happen in the creator's scope even
                    // when get() is called from elsewhere.
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelinePendingFriendRequestsRootPartDefinition.getInstance(unawareInjector);
                        // Skipped if getInstance throws, so the lazy stays unresolved and retries
                        // on the next get().
                        this.scopeAwareInjector = null;
                    } finally {
                        // Leaves both scopes in reverse order of entry, even on failure.
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
