/*
 * Supplies FeedStoryMessageFlyoutClickWithPositionListener instances to dependency injection
 * through the Provider interface. A flag given at construction decides whether each lookup runs
 * inside the injector's scope-aware scope or calls getInstance directly.
 */
package com.facebook.feed.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedStoryMessageFlyoutClickWithPositionListener__com_facebook_feed_ui_FeedStoryMessageFlyoutClickWithPositionListener__INJECTED_BY_TemplateInjector implements Provider<FeedStoryMessageFlyoutClickWithPositionListener> {
    private final InjectorLike injectorLike;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * When scopeAware is false, scopeAwareInjector stays null and createListener takes the plain
     * path.
     */
    Provider_FeedStoryMessageFlyoutClickWithPositionListener__com_facebook_feed_ui_FeedStoryMessageFlyoutClickWithPositionListener__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injectorLike = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override // javax.inject.Provider
    public FeedStoryMessageFlyoutClickWithPositionListener get() {
        return createListener();
    }

    public FeedStoryMessageFlyoutClickWithPositionListener createListener() {
        FeedStoryMessageFlyoutClickWithPositionListener listener;
        // The scope-unaware injector is fetched again on each call rather than cached in a field.
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The token from enterScope is handed back to exitScope in the finally block, so the
            // scope is left even if getInstance throws.
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                listener = FeedStoryMessageFlyoutClickWithPositionListener.getInstance(injector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            listener = FeedStoryMessageFlyoutClickWithPositionListener.getInstance(injector);
        }
        return listener;
    }
}
