/*
 * Creates a TimelineScrubberRootPartDefinition only when get() is first called, and then always
 * returns that instance. The scope-aware injector and the scope id in force at construction are
 * stored; on first use resolveInstance() enters that scope under a lock, builds the instance and
 * nulls the scope-aware injector, which from then on marks it as built.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineScrubberRootPartDefinition__com_facebook_timeline_feed_parts_TimelineScrubberRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineScrubberRootPartDefinition> {
    private TimelineScrubberRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Doubles as the "still to resolve" flag. Volatile, and cleared only after instance is set, so
     * lock-free readers that see null get a built instance.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public TimelineScrubberRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelineScrubberRootPartDefinition__com_facebook_timeline_feed_parts_TimelineScrubberRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        // Recorded here, re-entered later so creation happens in this scope.
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelineScrubberRootPartDefinition resolveInstance() {
        // Once resolved, get() returns through this test without locking.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Inside the lock the test is repeated so a waiting thread does not create the
                // instance a second time.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelineScrubberRootPartDefinition.getInstance(unawareInjector);
                        // Not reached if creation throws; the lazy then stays unresolved and the
                        // next get() retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Reverse-order exit in finally restores the caller's scopes even on
                        // failure.
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
