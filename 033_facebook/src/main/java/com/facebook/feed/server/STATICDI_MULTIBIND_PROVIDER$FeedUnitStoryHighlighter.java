/*
 * Supplies an injectable set of FeedUnitStoryHighlighter instances. get and getHighlighters both
 * delegate to the static provideHighlighterSet, while newProvider and getLazy wrap that in a
 * Provider or a Lazy for callers that want the set on demand.
 */
package com.facebook.feed.server;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$FeedUnitStoryHighlighter implements Provider<Set<FeedUnitStoryHighlighter>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$FeedUnitStoryHighlighter(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<FeedUnitStoryHighlighter> get() {
        return getHighlighters();
    }

    public Set<FeedUnitStoryHighlighter> getHighlighters() {
        return provideHighlighterSet(this.injector);
    }

    public static Provider<Set<FeedUnitStoryHighlighter>> newProvider(InjectorLike injector) {
        // Binds to the injector behind the scope-aware wrapper, not the one passed in.
        return new STATICDI_MULTIBIND_PROVIDER$FeedUnitStoryHighlighter(injector.getScopeAwareInjector().getInjector());
    }

    public static Lazy<Set<FeedUnitStoryHighlighter>> getLazy(InjectorLike injector) {
        return ProviderLazy.create(newProvider(injector), injector.getScopeAwareInjector());
    }

    // No highlighters are bound, so the set is always empty.
    public static Set<FeedUnitStoryHighlighter> provideHighlighterSet(InjectorLike injector) {
        // A new set is allocated on every call, so two callers never receive the same instance.
        return new MultiBinderSet(0);
    }
}
