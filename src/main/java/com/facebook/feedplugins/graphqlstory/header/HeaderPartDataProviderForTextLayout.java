package com.facebook.feedplugins.graphqlstory.header;

import android.view.View;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * What a story's header acts on: a tap on its actor's picture opens the actor's profile.
 */
public class HeaderPartDataProviderForTextLayout {
  private final IFeedUnitRenderer feedUnitRenderer;

  @Inject
  public HeaderPartDataProviderForTextLayout(IFeedUnitRenderer feedUnitRenderer) {
    this.feedUnitRenderer = feedUnitRenderer;
  }

  public static HeaderPartDataProviderForTextLayout getInstance(InjectorLike injector) {
    return new HeaderPartDataProviderForTextLayout(DefaultFeedUnitRenderer.getInstance(injector));
  }

  /**
   * Opens the profile of the story's actor; null for a story whose actor has no id.
   */
  @Nullable
  public View.OnClickListener getProfileClickListener(GraphQLStory story) {
    GraphQLActor actor = story.getPrimaryActor();
    if (actor == null || actor.getId() == null) {
      return null;
    }
    return feedUnitRenderer.createUriClickListener(
        String.format(FBLinks.PROFILE_FORMAT, actor.getId()), null);
  }
}
