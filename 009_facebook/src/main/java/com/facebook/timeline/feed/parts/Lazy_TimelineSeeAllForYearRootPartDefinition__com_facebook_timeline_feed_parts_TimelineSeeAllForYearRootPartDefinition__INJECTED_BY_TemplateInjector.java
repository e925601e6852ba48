/*
 * Produces one TimelineSeeAllForYearRootPartDefinition, built the first time get() runs and reused
 * after that. Construction saves the scope-aware injector and the scope id of that moment;
 * resolution re-enters that scope, asks the scope-unaware injector for the instance and then nulls
 * the scope-aware injector, which acts as the flag that the instance exists.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineSeeAllForYearRootPartDefinition__com_facebook_timeline_feed_parts_TimelineSeeAllForYearRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineSeeAllForYearRootPartDefinition> {
    private TimelineSeeAllForYearRootPartDefinition instance;
    private final InjectorLike injector;
    /**
     * Non-null while unresolved. Being volatile and cleared after instance is written, it lets the
     * unlocked check hand out a built instance.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope active at construction, restored while the instance is created.
     */
    private final byte scopeId;

    @Override
    public TimelineSeeAllForYearRootPartDefinition get() {
        return resolveInstance();
    }

    public Lazy_TimelineSeeAllForYearRootPartDefinition__com_facebook_timeline_feed_parts_TimelineSeeAllForYearRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    private TimelineSeeAllForYearRootPartDefinition resolveInstance() {
        // Skips the lock entirely after the first successful resolution.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock: of two threads racing on the first get(), only the
                // first builds the instance.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAware = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Creation runs in the constructor's scope rather than the caller's, for as
                    // long as the try block lasts.
                    byte currentScope = scopeSet.enterScope(this.scopeId);
                    Object scope = scopeAware.enterScope();
                    try {
                        this.instance = TimelineSeeAllForYearRootPartDefinition.getInstance(unawareInjector);
                        // Set to null only on success; an exception keeps it, so the next get()
                        // tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Exits both scopes in reverse order even when getInstance throws.
                        scopeAware.exitScope(scope);
                        scopeSet.exitScope(currentScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
