/*
 * Defers building a TimelineFeedUnitRootPartDefinition until the first get() and then keeps
 * returning that one instance. The constructor records the scope-aware injector and the current
 * scope id; resolveInstance() re-enters that scope to build the instance, and the scope-aware
 * injector field doubles as the "not built yet" flag.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineFeedUnitRootPartDefinition__com_facebook_timeline_feed_parts_TimelineFeedUnitRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineFeedUnitRootPartDefinition> {
    private TimelineFeedUnitRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Volatile so the unlocked check sees the null written after resolution; since instance is
     * assigned before that write, a thread that reads null here also sees the instance.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public TimelineFeedUnitRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelineFeedUnitRootPartDefinition__com_facebook_timeline_feed_parts_TimelineFeedUnitRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelineFeedUnitRootPartDefinition resolveInstance() {
        // The outer test skips the lock once resolved; the inner test stops a thread that waited
        // on the lock from building a second instance.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Enters the scope captured in the constructor, so the instance is built in
                    // the creator's scope, not the caller's.
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelineFeedUnitRootPartDefinition.getInstance(unawareInjector);
                        // Cleared only after getInstance returns; if it throws, the field stays
                        // set and the next get() retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
