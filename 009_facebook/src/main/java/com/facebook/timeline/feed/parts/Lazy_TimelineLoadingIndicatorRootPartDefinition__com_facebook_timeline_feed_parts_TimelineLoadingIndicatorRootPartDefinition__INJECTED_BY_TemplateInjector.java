/*
 * Builds a TimelineLoadingIndicatorRootPartDefinition on the first get() and returns the same
 * instance afterwards. Construction only captures the scope-aware injector and the scope id active
 * at that moment; resolution re-enters that scope, creates the instance through the scope-unaware
 * injector and then nulls the scope-aware injector to mark the work as done.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineLoadingIndicatorRootPartDefinition__com_facebook_timeline_feed_parts_TimelineLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineLoadingIndicatorRootPartDefinition> {
    private TimelineLoadingIndicatorRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Non-null means "not resolved yet". Being volatile lets readers skip the lock safely once it
     * is null, because instance was written before it.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope active at construction, restored during resolution.
     */
    private final byte scopeId;

    @Override
    public TimelineLoadingIndicatorRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelineLoadingIndicatorRootPartDefinition__com_facebook_timeline_feed_parts_TimelineLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelineLoadingIndicatorRootPartDefinition resolveInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock: of two threads racing on the first get(), the second
                // finds null here and returns the first one's instance.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelineLoadingIndicatorRootPartDefinition.getInstance(unawareInjector);
                        // If getInstance throws, this line is skipped, the flag stays set and a
                        // later get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Exits in reverse order of entry and runs even when creation fails, so
                        // the caller's scope is restored.
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
