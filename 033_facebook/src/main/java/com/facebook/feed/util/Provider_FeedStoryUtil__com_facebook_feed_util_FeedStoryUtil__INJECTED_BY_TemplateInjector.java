/*
 * Provides FeedStoryUtil as both a Lazy and a javax.inject Provider, with get() delegating to
 * createFeedStoryUtil. That method first calls FeedStoryUtil.getInstance with no injector and
 * returns any object it yields. Only on null does it fall back to the application's scope-unaware
 * injector, entering and leaving the scope-aware injector around the call when the constructor
 * captured one.
 */
package com.facebook.feed.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedStoryUtil__com_facebook_feed_util_FeedStoryUtil__INJECTED_BY_TemplateInjector implements Lazy<FeedStoryUtil>, Provider<FeedStoryUtil> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public FeedStoryUtil get() {
        return createFeedStoryUtil();
    }

    Provider_FeedStoryUtil__com_facebook_feed_util_FeedStoryUtil__INJECTED_BY_TemplateInjector(InjectorLike newInjector, boolean injectRecursive) {
        injector = newInjector;
        if (injectRecursive) {
            scopeAwareInjector = newInjector.getApplicationInjector().getScopeAwareInjector();
        } else {
            scopeAwareInjector = null;
        }
    }

    public FeedStoryUtil createFeedStoryUtil() {
        // Passing null asks for an instance without giving getInstance an injector to build one,
        // so once an instance exists the scope work below is skipped.
        FeedStoryUtil instance = FeedStoryUtil.getInstance(null);
        if (instance == null) {
            final ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
            if (scopeAwareInjector != null) {
                // exitScope in the finally block runs even if creation throws, so the caller's
                // scope is always restored.
                final Object scope = scopeAwareInjector.enterScope();
                try {
                    return FeedStoryUtil.getInstance(scopeUnawareInjector);
                } finally {
                    scopeAwareInjector.exitScope(scope);
                }
            } else {
                return FeedStoryUtil.getInstance(scopeUnawareInjector);
            }
        } else {
            return instance;
        }
    }
}
