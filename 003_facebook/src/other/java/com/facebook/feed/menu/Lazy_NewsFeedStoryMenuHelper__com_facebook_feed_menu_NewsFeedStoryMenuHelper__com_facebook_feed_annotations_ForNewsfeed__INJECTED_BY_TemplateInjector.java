/*
 * Defers building the news feed story menu helper until the first get(). The constructor captures
 * the injector, its scope-aware injector and the current scope flags. getOrCreate uses
 * double-checked locking on the volatile scopeAwareInjector field. A non-null value means the
 * helper is not built yet. Null means instance holds the result, so later calls skip the lock.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector implements Lazy<NewsFeedStoryMenuHelper> {
    private NewsFeedStoryMenuHelper instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public final NewsFeedStoryMenuHelper get() {
        return getOrCreate();
    }

    public Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scope that was active when this lazy was built.
    private NewsFeedStoryMenuHelper getOrCreate() {
        // Lock-free fast path after the first successful creation.
        if (this.scopeAwareInjector == null) {
            return this.instance;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have finished creation
            // while this one waited.
            if (this.scopeAwareInjector == null) {
                return this.instance;
            }
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            ScopeAwareInjector currentInjector = this.scopeAwareInjector;
            ScopeSet scopeSet = ScopeSet.get();
            // Both scopes are entered before creation and exited in the finally block in reverse
            // order, even if creation throws. If it throws, the field stays non-null and the next
            // get() tries again.
            byte previousScopes = scopeSet.enterScope(this.scopeFlags);
            Object scopeToken = currentInjector.enterScope();
            try {
                NewsFeedStoryMenuHelper helper = NewsFeedStoryMenuHelper.getInstance(scopeUnawareInjector);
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
