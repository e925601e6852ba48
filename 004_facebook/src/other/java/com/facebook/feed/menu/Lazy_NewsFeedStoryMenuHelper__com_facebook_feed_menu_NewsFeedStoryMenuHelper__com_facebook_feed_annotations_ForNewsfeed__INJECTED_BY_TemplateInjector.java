/*
 * Defers building a NewsFeedStoryMenuHelper until the first get(), then returns that cached helper
 * on later calls. The constructor records the injector and the scope active at construction, and
 * resolveInstance re-applies that scope around the one creation.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector implements Lazy<NewsFeedStoryMenuHelper> {
    private final InjectorLike injector;
    private NewsFeedStoryMenuHelper newsFeedStoryMenuHelper;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte savedScope;

    @Override
    public final NewsFeedStoryMenuHelper get() {
        return resolveInstance();
    }

    public Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        // Saved so creation sees the constructing thread's scope rather than whatever scope the
        // caller of get() has.
        this.savedScope = ScopeSet.get().getScope();
    }

    // Creates the instance once, under the scopes captured at construction; a null scopeAwareInjector marks it as done.
    private NewsFeedStoryMenuHelper resolveInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so that two threads racing past the unlocked check
                // build only one helper.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte prevScope = scopeSet.applyScopes(this.savedScope);
                    Object prevScopeAwareRequester = scopeAwareInjector.enterScope();
                    try {
                        this.newsFeedStoryMenuHelper = NewsFeedStoryMenuHelper.createInstance(unawareInjector);
                        // Cleared only after createInstance returns, so a throw leaves it set and
                        // the next get() retries; this volatile write also publishes the helper to
                        // threads that skip the lock.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(prevScopeAwareRequester);
                        // Restored in reverse order of entry, inside finally, so a failed creation
                        // does not leave the saved scope applied.
                        scopeSet.exitScope(prevScope);
                    }
                }
            }
        }
        return this.newsFeedStoryMenuHelper;
    }
}
