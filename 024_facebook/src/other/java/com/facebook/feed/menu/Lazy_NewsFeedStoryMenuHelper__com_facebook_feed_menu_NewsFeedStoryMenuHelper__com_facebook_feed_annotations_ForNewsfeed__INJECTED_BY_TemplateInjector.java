/*
 * Supplies a NewsFeedStoryMenuHelper on demand, obtaining it on the first get call and returning
 * that same object afterwards. The constructor captures the scope aware injector and the current
 * scope key. The first get re-enters those scopes, fetches the helper, and then nulls the scope
 * aware injector field to mark that work as done.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector implements Lazy<NewsFeedStoryMenuHelper> {
	/**
	 * This field is set before the volatile field is nulled, so any thread that reads the null
	 * also reads this value.
	 */
	private NewsFeedStoryMenuHelper instance;
	private final InjectorLike injector;

	@Nullable
	private volatile ScopeAwareInjector scopeAwareInjector;

	private final byte scopeKey;

    public Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();

        this.scopeKey = ScopeSet.get().getScope();
    }

	@Override
	public final NewsFeedStoryMenuHelper get() {
		return this.initialize();
	}

	// Creates the instance once, inside the scopes captured at construction time
	private NewsFeedStoryMenuHelper initialize() {
        // The check outside the lock lets calls after the first skip locking, and the repeat
        // inside the lock stops two threads from both fetching the helper.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector localInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte prevScopeSet = scopeSet.enterScope(scopeKey);
                    Object contextState = scopeAwareInjector.enterScope();
                    try {
                        this.instance = NewsFeedStoryMenuHelper.getInstance(localInjector);
                        // If getInstance throws, this line is not reached, so a later get retries.
                        this.scopeAwareInjector = null;
                    } finally { scopeAwareInjector.exitScope(contextState);
                        scopeSet.exitScope(prevScopeSet); }
                }
            }
        }
        return this.instance;
	}
}
