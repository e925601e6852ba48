/*
 * Lazily creates one TimelineNoStoriesRootPartDefinition on the first get() and hands back that
 * same object on every later call. It remembers the scope-aware injector and the scope id from
 * construction time; the first get() re-enters that scope under a lock, builds the instance and
 * clears the injector field, which then signals that no more work is needed.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineNoStoriesRootPartDefinition__com_facebook_timeline_feed_parts_TimelineNoStoriesRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineNoStoriesRootPartDefinition> {
    private TimelineNoStoriesRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Serves as the resolved flag: non-null until the instance exists. Volatile, so the instance
     * written before its clearing is visible to lock-free readers.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public TimelineNoStoriesRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelineNoStoriesRootPartDefinition__com_facebook_timeline_feed_parts_TimelineNoStoriesRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelineNoStoriesRootPartDefinition resolveInstance() {
        // Fast path: once the field is null, get() returns the stored instance without locking.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Second check under the lock, so a thread that blocked during another's
                // resolution does not create a duplicate.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Scope id from construction is entered first, then the injector's own scope;
                    // both are left in the finally block in reverse order.
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelineNoStoriesRootPartDefinition.getInstance(unawareInjector);
                        // Only reached when creation succeeds; a throw leaves the field set so the
                        // next call retries.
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
