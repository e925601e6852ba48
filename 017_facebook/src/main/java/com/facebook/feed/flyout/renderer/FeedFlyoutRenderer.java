package com.facebook.feed.flyout.renderer;

import android.view.View;

import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.renderer.IFlyoutRenderer;

import javax.inject.Inject;

/**
 * Flyout renderer that hands actor profile drawing to the default feed unit renderer.
 */
public class FeedFlyoutRenderer implements IFlyoutRenderer {
  private final DefaultFeedUnitRenderer feedUnitRenderer;

  private static FeedFlyoutRenderer createInstance(InjectorLike injector) {
    return new FeedFlyoutRenderer(DefaultFeedUnitRenderer.getInstance(injector));
  }

  /**
   * Builds a new renderer on every call.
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
  public final void renderProfile(View actorView, GraphQLProfile profile) {
    // null is passed as the third argument.
    feedUnitRenderer.renderActorProfile(actorView, profile, null);
  }
}
