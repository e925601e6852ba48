/*
 * Lazily builds one PermalinkFeedStoryMenuHelper on the first get() and hands back that cached
 * instance afterwards. Construction captures the injector, its scope-aware injector and the
 * current scope byte, and resolveInstance restores that scope while creating the helper.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector implements Lazy<PermalinkFeedStoryMenuHelper> {
    private final InjectorLike injector;
    private PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte savedScope;

    @Override
    public final PermalinkFeedStoryMenuHelper get() {
        return resolveInstance();
    }

    public Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        // Kept so the deferred creation runs under the scope present when this wrapper was made,
        // not under the scope of the calling thread at get().
        this.savedScope = ScopeSet.get().getScope();
    }

    // Creates the instance once, under the scopes captured at construction; a null scopeAwareInjector marks it as done.
    private PermalinkFeedStoryMenuHelper resolveInstance() {
        // Unlocked fast path: once the volatile field is null, get() just reads the cached helper.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte prevScope = scopeSet.applyScopes(this.savedScope);
                    Object prevScopeAwareRequester = scopeAwareInjector.enterScope();
                    try {
                        this.permalinkFeedStoryMenuHelper = PermalinkFeedStoryMenuHelper.createInstance(unawareInjector);
                        // Nulled only after a successful createInstance; if it throws, the field
                        // stays non-null and a later call tries again. Being volatile, it makes
                        // the helper visible before the fast path sees null.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(prevScopeAwareRequester);
                        // Undone in reverse order inside finally, so an exception still returns
                        // the thread to its prior scopes.
                        scopeSet.exitScope(prevScope);
                    }
                }
            }
        }
        return this.permalinkFeedStoryMenuHelper;
    }
}
