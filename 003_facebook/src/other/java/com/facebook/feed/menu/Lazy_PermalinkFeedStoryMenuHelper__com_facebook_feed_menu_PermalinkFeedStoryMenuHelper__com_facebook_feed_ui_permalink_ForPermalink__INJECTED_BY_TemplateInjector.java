/*
 * Wraps creation of the permalink story menu helper so it happens on the first get(), not when the
 * wrapper is built. It records the injector and the scope flags active at construction, and
 * restores them around the single creation call. The volatile scopeAwareInjector field works as
 * the "not yet built" marker for double-checked locking. It is cleared after the helper is stored,
 * so every later call returns the cached helper without synchronising.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector implements Lazy<PermalinkFeedStoryMenuHelper> {
    private PermalinkFeedStoryMenuHelper instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public final PermalinkFeedStoryMenuHelper get() {
        return getOrCreate();
    }

    public Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scope that was active when this lazy was built.
    private PermalinkFeedStoryMenuHelper getOrCreate() {
        // Fast path: once creation has completed, no lock is taken.
        if (this.scopeAwareInjector == null) {
            return this.instance;
        }
        synchronized (this) {
            // A second check inside the lock stops two waiting threads from each building a
            // helper.
            if (this.scopeAwareInjector == null) {
                return this.instance;
            }
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            ScopeAwareInjector currentInjector = this.scopeAwareInjector;
            ScopeSet scopeSet = ScopeSet.get();
            // The scope flags and injector scope are re-entered before creation and unwound in the
            // finally block. A failure in getInstance leaves the field set, so a later get()
            // retries.
            byte previousScopes = scopeSet.enterScope(this.scopeFlags);
            Object scopeToken = currentInjector.enterScope();
            try {
                PermalinkFeedStoryMenuHelper helper = PermalinkFeedStoryMenuHelper.getInstance(scopeUnawareInjector);
                this.instance = helper;
                this.scopeAwareInjector = null;
                return helper;
            } finally {
                currentInjector.exitScope(scopeToken);
                scopeSet.exitScope(previousScopes);
            }
        }
    }
}
