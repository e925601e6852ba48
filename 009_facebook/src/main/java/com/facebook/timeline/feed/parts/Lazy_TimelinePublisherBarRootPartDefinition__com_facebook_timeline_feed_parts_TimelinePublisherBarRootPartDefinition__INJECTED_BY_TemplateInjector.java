/*
 * Returns a single TimelinePublisherBarRootPartDefinition, created on the first call to get(). The
 * scope-aware injector and the scope id are recorded at construction; the first get() locks,
 * re-enters that scope, builds the instance through the scope-unaware injector and nulls the
 * scope-aware injector field so later calls return at once.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelinePublisherBarRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePublisherBarRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelinePublisherBarRootPartDefinition> {
    private TimelinePublisherBarRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Null once resolved. Volatile so the lock-free check is sound: the write to instance precedes
     * the nulling of this field.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope in force when this lazy was made.
     */
    private final byte scopeId;

    @Override
    public TimelinePublisherBarRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelinePublisherBarRootPartDefinition__com_facebook_timeline_feed_parts_TimelinePublisherBarRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelinePublisherBarRootPartDefinition resolveInstance() {
        // Unlocked check lets every call after resolution return without taking the monitor.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked inside the lock so two first callers cannot both create an instance.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelinePublisherBarRootPartDefinition.getInstance(unawareInjector);
                        // A throw from getInstance leaves this field set, and the next get()
                        // repeats the attempt.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in the opposite order they were entered, whether
                        // creation succeeded or not.
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
