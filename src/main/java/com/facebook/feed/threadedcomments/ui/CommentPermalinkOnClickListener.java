package com.facebook.feed.threadedcomments.ui;

import android.content.Intent;
import android.view.View;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.IFeedIntentBuilder;

import javax.annotation.Nullable;

/**
 * Opens the permalink of a comment and its replies when the comment's reply link or reply
 * preview is tapped. Bound to one comment at a time, as its row is.
 */
public class CommentPermalinkOnClickListener implements View.OnClickListener {
  private final IFeedIntentBuilder feedIntentBuilder;
  private final SecureContextHelper secureContextHelper;
  @Nullable private GraphQLComment comment;
  @Nullable private String storyFeedbackId;

  public CommentPermalinkOnClickListener(
      IFeedIntentBuilder feedIntentBuilder, SecureContextHelper secureContextHelper) {
    this.feedIntentBuilder = feedIntentBuilder;
    this.secureContextHelper = secureContextHelper;
  }

  public static CommentPermalinkOnClickListener fromInjector(InjectorLike injector) {
    return new CommentPermalinkOnClickListener(
        injector.getInstance(IFeedIntentBuilder.class),
        DefaultSecureContextHelper.getInstance(injector));
  }

  /** The comment whose permalink a tap opens, and the feedback of the story it is on. */
  public void bind(GraphQLComment comment, @Nullable String storyFeedbackId) {
    this.comment = comment;
    this.storyFeedbackId = storyFeedbackId;
  }

  @Override
  public void onClick(View view) {
    if (comment == null || comment.getId() == null || storyFeedbackId == null) {
      return;
    }
    Intent intent = feedIntentBuilder.getCommentPermalinkIntent(comment.getId(), storyFeedbackId);
    secureContextHelper.startFacebookActivity(intent, view.getContext());
  }
}
