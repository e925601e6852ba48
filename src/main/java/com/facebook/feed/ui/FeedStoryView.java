/*
 * Shows one story as a vertical row: the primary actor's name, the message text, and a footer line
 * with like and comment counts. The footer has two flags, enabled and shown, and is visible only
 * while both are set. bindFeedUnit fills in the footer's text and click only if the footer was
 * enabled before that bind. Clicks on the message and on the footer are wired through the shared
 * feed unit renderer.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.widget.CustomLinearLayout;

/**
 * A story row of the feed: the actor, the message and, once enabled, an action footer with the
 * story's like and comment counts that opens its comments.
 */
public class FeedStoryView extends CustomLinearLayout implements BindableFeedUnitView<GraphQLStory> {
  private final IFeedUnitRenderer feedUnitRenderer;
  private final TextView actorView;
  private final TextView messageView;
  private final TextView footerView;
  /**
   * Set only by enableActionFooter and never cleared here; bindFeedUnit reads it to decide whether
   * the footer gets counts and a click.
   */
  private boolean actionFooterEnabled;
  /**
   * Toggled by show and hide; on its own it shows nothing while the footer is not enabled.
   */
  private boolean actionFooterShown;

  public FeedStoryView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.feed_story_view);
    actorView = (TextView) getView(R.id.feed_story_view_actor);
    messageView = (TextView) getView(R.id.feed_story_view_message);
    footerView = (TextView) getView(R.id.feed_story_view_footer);
    feedUnitRenderer = DefaultFeedUnitRenderer.getInstance(getInjector());
  }

  /**
   * The footer is part of this row from now on; it shows once showActionFooter is called.
   */
  public void enableActionFooter() {
    actionFooterEnabled = true;
    updateFooterVisibility();
  }

  public void showActionFooter() {
    actionFooterShown = true;
    updateFooterVisibility();
  }

  public void hideActionFooter() {
    actionFooterShown = false;
    updateFooterVisibility();
  }

  private void updateFooterVisibility() {
    footerView.setVisibility(actionFooterEnabled && actionFooterShown ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean bindFeedUnit(
      GraphQLStory story,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    GraphQLActor actor = story.getPrimaryActor();
    setTextOrHide(actorView, actor == null ? null : actor.getName());
    setTextOrHide(messageView, story.getMessageText());
    feedUnitRenderer.bindStoryClick(messageView, story);

    GraphQLFeedback feedback = story.getFeedback();
    // With the footer disabled or no feedback, text and listener are cleared so a rebound view
    // keeps nothing of its previous story; a footer enabled after this bind stays blank until the
    // next bind.
    if (actionFooterEnabled && feedback != null) {
      footerView.setText(getResources().getString(
          R.string.feed_story_view_feedback_counts,
          feedback.getLikeCount(),
          feedback.getCommentCount()));
      feedUnitRenderer.bindFeedbackClick(footerView, feedback, null, null, "tap_footer_comment");
    } else {
      footerView.setText(null);
      footerView.setOnClickListener(null);
    }
    return true;
  }

  private static void setTextOrHide(TextView view, CharSequence text) {
    view.setText(text);
    // Null or empty text, such as a story without a message, collapses the view with GONE so it
    // takes no space.
    view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }
}
