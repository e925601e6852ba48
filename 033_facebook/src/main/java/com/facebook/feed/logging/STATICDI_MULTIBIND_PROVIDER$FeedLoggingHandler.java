/*
 * Builds a fresh set of feed logging handlers on each get, holding the view-based and viewport
 * handler singletons resolved from the injector given at construction.
 */
package com.facebook.feed.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$FeedLoggingHandler implements Provider<Set<FeedLoggingHandler>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$FeedLoggingHandler(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<FeedLoggingHandler> get() {
        return getHandlers();
    }

    public Set<FeedLoggingHandler> getHandlers() {
        return provideHandlers(this.injector);
    }

    public static Set<FeedLoggingHandler> provideHandlers(InjectorLike injector) {
        // The capacity of 2 matches the two handlers added below.
        MultiBinderSet multiBinderSet = new MultiBinderSet(2);
        multiBinderSet.add(ViewBasedLoggingHandler.getInstance(injector));
        multiBinderSet.add(ViewportLoggingHandler.getInstance(injector));
        return multiBinderSet;
    }
}
