/*
 * Prepares and binds a story's menu button. prepare returns a click listener when FeedStoryUtil
 * says the button should show for the environment's menu button provider, and null otherwise. bind
 * uses that result for both the listener and the visibility, so a null result hides the button.
 * unbind removes only the listener.
 */
package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feed.environment.HasMenuButtonProvider;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

import javax.inject.Inject;

public class MenuButtonPartDefinition extends FlatPartDefinition {

  private final FeedStoryUtil feedStoryUtil;

  @Inject
  public MenuButtonPartDefinition(FeedStoryUtil feedStoryUtil) {
    this.feedStoryUtil = feedStoryUtil;
  }

  public final Object prepare(Object model, AnyEnvironment anyEnvironment) {
    GraphQLStory story = (GraphQLStory) model;
    // The environment must implement HasMenuButtonProvider; the cast assumes it.
    HasMenuButtonProvider menuButtonProvider = (HasMenuButtonProvider) anyEnvironment;
    return createClickListener(story, menuButtonProvider);
  }

  private View.OnClickListener createClickListener(GraphQLStory story, final HasMenuButtonProvider hasMenuButtonProvider) {
    // The story is passed twice, with false as the last argument; a false answer means the button
    // is hidden.
    if (!feedStoryUtil.shouldShowMenuButton(story, story, hasMenuButtonProvider.getMenuButtonProvider(), false)) {
      return null;
    }

    // The listener keeps the environment and the story so a click can act on this story's menu.
    return new MenuButtonPartDefinition$1(this, hasMenuButtonProvider, story);
  }

  public final void bind(Object model, Object prevState, View view) {
    bindClickListener((View.OnClickListener) prevState, view);
  }

  private void bindClickListener(final View.OnClickListener listener, View view) {
    view.setOnClickListener(listener);
    // Visibility follows the prepared state: a listener makes the button VISIBLE, and null makes
    // it GONE.
    view.setVisibility(listener != null ? View.VISIBLE : View.GONE);
  }

  public final void unbind(Object model, View view) {
    clearClickListener(view);
  }

  private void clearClickListener(View view) {
    // Only the listener is cleared; visibility stays as bind left it until the next bind.
    view.setOnClickListener(null);
  }

  private static MenuButtonPartDefinition createInstance(InjectorLike injectorLike) {
    return new MenuButtonPartDefinition(FeedStoryUtil.getInstance(injectorLike));
  }

  /**
   * Returns a new instance on each call.
   */
  public static MenuButtonPartDefinition getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }
}
