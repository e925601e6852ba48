/*
 * Adapts a feed unit renderer to the flyout renderer interface by delegating every call. render
 * passes the profile straight to renderProfile. renderWithExtras converts the profile with
 * asFeedUnit and forwards it along with the extras bundle. getInstance wraps the injector's
 * DefaultFeedUnitRenderer.
 */
package com.facebook.feed.flyout.renderer;

import android.os.Bundle;
import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.renderer.IFlyoutRenderer;

/**
 * Uses the normal {@code DefaultFeedUnitRenderer} to render the story.
 */
public class FeedFlyoutRenderer implements IFlyoutRenderer {

  private final IFeedUnitRenderer feedUnitRenderer;

  public FeedFlyoutRenderer(IFeedUnitRenderer feedUnitRenderer) {
    this.feedUnitRenderer = feedUnitRenderer;
  }

  public void render(View v,
      GraphQLProfile profile,
      HoneyClientEvent honeyClientEvent) {
    feedUnitRenderer.renderProfile(v, profile, honeyClientEvent);
  }

  public void renderWithExtras(View v,
      GraphQLProfile profile,
      HoneyClientEvent honeyClientEvent,
      Bundle extras) {
    // The profile is rendered as a full feed unit here, unlike render, which uses the
    // profile-specific path.
    feedUnitRenderer.renderFeedUnit(v, profile.asFeedUnit(), honeyClientEvent, extras);
  }

  public static IFlyoutRenderer getInstance(InjectorLike injector) {
    // No caching: each call builds a new wrapper around the renderer the injector returns.
    return createInstance(injector);
  }
  private static IFlyoutRenderer createInstance(InjectorLike injector) {
    return new FeedFlyoutRenderer((IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector));
  }
}
