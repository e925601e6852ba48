/*
 * Handles profile taps in the flyout by handing them to the feed unit renderer. getInstance builds
 * a new wrapper on each call around whatever DefaultFeedUnitRenderer.getInstance returns for the
 * injector.
 */
package com.facebook.feed.flyout.renderer;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.renderer.IFlyoutRenderer;

import javax.inject.Inject;

public class FeedFlyoutRenderer implements IFlyoutRenderer {
    private final IFeedUnitRenderer feedUnitRenderer;

    private static FeedFlyoutRenderer createInstance(InjectorLike injectorLike) {
        // The default renderer is cast to the interface type that the injected constructor
        // expects.
        return new FeedFlyoutRenderer((IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injectorLike));
    }

    @Inject
    public FeedFlyoutRenderer(IFeedUnitRenderer iFeedUnitRenderer) {
        this.feedUnitRenderer = iFeedUnitRenderer;
    }

    public static FeedFlyoutRenderer getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public void handleProfileClick(View view, GraphQLProfile graphQLProfile, HoneyClientEvent honeyClientEvent) {
        // The view, profile and analytics event are passed through unchanged, so the tap is
        // handled and logged exactly as the feed renderer does it.
        this.feedUnitRenderer.handleProfileClick(view, graphQLProfile, honeyClientEvent);
    }
}
