/*
 * Logs rating-section interactions through an injected interaction logger, kept as one
 * process-wide instance. Both public log methods build an event named by the caller, add the
 * rating-section module tag, and add one target parameter: a page id or a collection id.
 * getInstance creates the shared instance on its first call with a non-null injector and returns
 * null until then.
 */
package com.facebook.ratingsection.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RatingSectionAnalytics {
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built instance written
     * by another thread.
     */
    private static volatile RatingSectionAnalytics instance;
    private final InteractionLogger interactionLogger;

    private static RatingSectionAnalytics createInstance(InjectorLike injectorLike) {
        return new RatingSectionAnalytics(InteractionLogger.getInstance(injectorLike));
    }

    @Inject
    public RatingSectionAnalytics(InteractionLogger interactionLogger) {
        this.interactionLogger = interactionLogger;
    }

    public final void logPageEvent(String eventName, long pageId) {
        this.interactionLogger.logEvent(createEvent(eventName).addParameter("target_page_id", pageId));
    }

    public final void logCollectionEvent(String eventName, String collectionId) {
        this.interactionLogger.logEvent(createEvent(eventName).addParameter("target_collection_id", collectionId));
    }

    /**
     * Shared by both log methods, so every event from this class carries the same module tag.
     */
    private static HoneyClientEvent createEvent(String eventName) {
        return new HoneyClientEvent(eventName).setAnalyticsTag(AnalyticsTag.MODULE_RATING_SECTION);
    }

    // Lazily creates the singleton inside the singleton scope.
    public static RatingSectionAnalytics getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RatingSectionAnalytics.class) {
                // Checked again under the lock so racing threads create only one instance; a null
                // injector creates nothing, and a later call may still create it.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Dependencies come from the application injector returned by the
                            // caller's injector.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // The finally blocks leave the two scopes in reverse order of entry, so a
                        // failing creation still restores the thread's scope state.
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
