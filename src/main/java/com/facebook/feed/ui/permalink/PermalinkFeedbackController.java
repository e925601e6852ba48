package com.facebook.feed.ui.permalink;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * Keeps the permalink's reply box on the feedback of the story shown: a reply goes to that
 * feedback (and to the story's legacy post id), and the box is shown only while the viewer may
 * comment.
 */
public class PermalinkFeedbackController {
  private final PermalinkAddReplyView addReplyView;
  @Nullable private GraphQLStory story;

  public PermalinkFeedbackController(PermalinkAddReplyView addReplyView) {
    this.addReplyView = addReplyView;
  }

  public PermalinkAddReplyView getView() {
    return addReplyView;
  }

  @Nullable
  public GraphQLStory getStory() {
    return story;
  }

  /** The story whose feedback the reply box now answers. */
  public void updateStory(@Nullable GraphQLStory story) {
    this.story = story;
    if (story != null) {
      bindFeedback(story.getFeedback());
    }
  }

  public void bindFeedback(@Nullable GraphQLFeedback feedback) {
    if (feedback == null) {
      return;
    }
    addReplyView.setFeedbackId(feedback.getId());
    addReplyView.setLegacyApiPostId(feedback.getLegacyApiPostId());
    addReplyView.setVisibility(feedback.getCanViewerComment()
        ? android.view.View.VISIBLE : android.view.View.GONE);
  }
}
