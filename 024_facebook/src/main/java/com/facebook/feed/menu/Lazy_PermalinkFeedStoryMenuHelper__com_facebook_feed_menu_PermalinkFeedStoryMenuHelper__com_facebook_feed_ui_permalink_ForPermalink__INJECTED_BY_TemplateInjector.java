/*
 * Supplies a PermalinkFeedStoryMenuHelper on demand, creating it on the first get call and
 * returning that same instance afterwards. The constructor records the injector's scope aware
 * injector and the current scope key. The first call re-enters that scope and context, creates the
 * helper, and then clears the scope aware injector field, which marks creation as done.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector
implements Lazy<PermalinkFeedStoryMenuHelper> {
	/**
	 * This field is written before the volatile field is cleared, so a thread that sees the
	 * cleared field also sees this value.
	 */
	private PermalinkFeedStoryMenuHelper instance;
	private final InjectorLike injector;

	@Nullable
	private volatile ScopeAwareInjector scopeAwareInjector;

	private final byte scopeKey;

    public Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();

        this.scopeKey = ScopeSet.get().getScope();
    }

	@Override
	public final PermalinkFeedStoryMenuHelper get() {
		return this.initialize();
	}

	// Creates the instance once, inside the scopes captured at construction time
	private PermalinkFeedStoryMenuHelper initialize() {
        // The volatile field is checked before and after taking the lock, so only one thread
        // creates the helper and later calls skip the lock.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte prevScopeSet = scopeSet.enterScope(scopeKey);
                    Object contextState = scopeAwareInjector.enterScope();
                    try {
                        this.instance = PermalinkFeedStoryMenuHelper.createInstance(unawareInjector);

                        // The field is cleared only after creation succeeds, so if createInstance
                        // throws, the field stays set and the next get tries again.
                        this.scopeAwareInjector = null;
                    } finally { scopeAwareInjector.exitScope(contextState);
                        scopeSet.exitScope(prevScopeSet); }
                }
            }
        }
        return this.instance;
	}
}
