/*
 * Adapts the flyout's profile-click binding to the feed renderer. Both bindProfileClick overloads
 * end in DefaultFeedUnitRenderer.renderActorProfile, so profile taps on flyout actor views follow
 * the feed's own profile handling.
 */
package com.facebook.feed.flyout.renderer;

import android.os.Bundle;
import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.renderer.IFlyoutRenderer;

import javax.inject.Inject;

public class FeedFlyoutRenderer implements IFlyoutRenderer {
  private final DefaultFeedUnitRenderer feedUnitRenderer;

  private static FeedFlyoutRenderer createInstance(InjectorLike injector) {
    return new FeedFlyoutRenderer(DefaultFeedUnitRenderer.getInstance(injector));
  }

  /**
   * Builds a new renderer on each call, wired to the injector's DefaultFeedUnitRenderer.
   */
  public static FeedFlyoutRenderer getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FeedFlyoutRenderer(
      DefaultFeedUnitRenderer feedUnitRenderer) {
    this.feedUnitRenderer = feedUnitRenderer;
  }

  @Override
  public final void bindProfileClick(View actorView, GraphQLProfile profile, HoneyClientEvent honeyEvent) {
    feedUnitRenderer.renderActorProfile(actorView, profile, honeyEvent);
  }

  /**
   * The feed renderer opens the profile without extras.
   */
  @Override
  public final void bindProfileClick(
      View actorView, GraphQLProfile profile, HoneyClientEvent honeyEvent, Bundle extras) {
    // Delegates to the three-argument overload, so the extras bundle never reaches
    // renderActorProfile.
    bindProfileClick(actorView, profile, honeyEvent);
  }
}
