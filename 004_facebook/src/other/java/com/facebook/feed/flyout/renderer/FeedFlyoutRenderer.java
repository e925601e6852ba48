/*
 * Renders a profile in a flyout by handing it to a feed unit renderer, which is
 * DefaultFeedUnitRenderer's instance when built through getInstance.
 */
package com.facebook.feed.flyout.renderer;

import android.view.View;

import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.renderer.IFlyoutRenderer;

import javax.inject.Inject;

/**
 * Flyout renderer that delegates to the feed unit renderer.
 */
public class FeedFlyoutRenderer implements IFlyoutRenderer {

    private final IFeedUnitRenderer feedUnitRenderer;

    private static FeedFlyoutRenderer newInstance(InjectorLike injector) {
        return new FeedFlyoutRenderer(DefaultFeedUnitRenderer.getInstance(injector));
    }

    /**
     * Each call creates a new wrapper instead of caching one.
     */
    public static FeedFlyoutRenderer getInstance(InjectorLike injector) {
        return newInstance(injector);
    }

    @Inject
    public FeedFlyoutRenderer(IFeedUnitRenderer feedUnitRenderer) {
        this.feedUnitRenderer = feedUnitRenderer;
    }

    @Override
    public final void renderProfile(View flyoutView, GraphQLProfile targetMentionsEntity) {
        // The flyout view and profile pass straight through, with null as the last render
        // argument.
        feedUnitRenderer.render(flyoutView, targetMentionsEntity, null);
    }
}
