package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Lazily resolves {@link TimelineHeaderPrefetchController} on first access.
 * This class is thread-safe
 */
public class Lazy_TimelineHeaderPrefetchController__com_facebook_timeline_datafetcher_TimelineHeaderPrefetchController__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderPrefetchController> {
    /** The injector used to resolve the instance. */
    private final InjectorLike injector;
    /**
     * This is written on a synchronized block, and may transition from a non-null to a null
     * value once, as a volatile so that check-then-act is safe, without using
     * synchronized for every read.
     */
    @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Captured at construction, so the instance is resolved under the creator's scopes, not those
     * of whichever thread first calls get().
     */
    private final byte scopeKey;
    /**
     * Not volatile. It is written before the volatile null write of scopeAwareInjector, so a
     * thread that reads that null also sees this value.
     */
    private TimelineHeaderPrefetchController instance;

    @Override
    public TimelineHeaderPrefetchController get() {
        return resolveInstance();
    }

    public Lazy_TimelineHeaderPrefetchController__com_facebook_timeline_datafetcher_TimelineHeaderPrefetchController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        scopeKey = ScopeSet.get().getScope();
    }

    private TimelineHeaderPrefetchController resolveInstance() {
        if (scopeAwareInjector != null) {
            synchronized (this) {
                if (scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector =
                            injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // The scopes are set and entered before creation and undone in reverse order
                    // in finally, even if creation throws.
                    byte oldScopeKey = scopeSet.enterScope(scopeKey);
                    Object oldScope = scopeAwareInjector.enterScope();
                    try {
                        instance = TimelineHeaderPrefetchController.getInstance(unawareInjector);
                        // Cleared only after getInstance returns, so a failed creation leaves this
                        // non-null and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(oldScope);
                        scopeSet.exitScope(oldScopeKey);
                    }
                }
            }
        }
        return instance;
    }
}
