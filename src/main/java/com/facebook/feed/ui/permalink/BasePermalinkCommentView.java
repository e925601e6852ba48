package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.util.event.FeedEvent;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * One comment row of a permalink: the author's picture and name, the text and the like link.
 * The row's place (the root comment, a comment in the middle, the last one) picks its background;
 * subclasses add the reply parts and say what a tap on the like link does.
 */
public class BasePermalinkCommentView extends CustomLinearLayout {
  /** Where the row stands in the permalink's list. */
  public enum ViewType {
    COMMENT_ROOT,
    COMMENT_MIDDLE,
    COMMENT_LAST,
    /** A reply under the comment of a comment permalink, and the last such reply. */
    REPLY_MIDDLE,
    REPLY_LAST
  }

  protected ViewType viewType;
  /** The whole row, which carries the background. */
  protected View containerView;
  /** The comment's own part of the row, which shows the pressed state. */
  protected View commentContainer;

  @Nullable private String storyFeedbackId;
  @Nullable private GraphQLComment comment;
  @Nullable private JsonNode trackingCodes;
  private UrlImage authorImage;
  private TextView nameView;
  private TextView bodyView;
  private TextView likeView;

  public BasePermalinkCommentView(Context context, @Nullable AttributeSet attrs, ViewType viewType) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setContentView(R.layout.feed_permalink_comment);
    setupViews(context, viewType);
  }

  /** Finds the row's views; subclasses find their own parts after these. */
  public void setupViews(Context context, ViewType viewType) {
    this.viewType = viewType;
    containerView = getView(R.id.permalink_comment_container);
    commentContainer = getView(R.id.permalink_comment_body_container);
    authorImage = getView(R.id.permalink_comment_author_image);
    nameView = getView(R.id.permalink_comment_author_name);
    bodyView = getView(R.id.permalink_comment_body);
    likeView = getView(R.id.permalink_comment_like);
  }

  /**
   * Shows the comment. {@code showOverflow} and {@code isOffline} are the comment's state in the
   * list (its menu, a post waiting for the network) that subclasses show.
   */
  public void bindComment(
      @Nullable String storyFeedbackId,
      GraphQLComment comment,
      boolean showOverflow,
      boolean isOffline,
      @Nullable JsonNode trackingCodes) {
    this.storyFeedbackId = storyFeedbackId;
    this.comment = comment;
    this.trackingCodes = trackingCodes;
    if (viewType == ViewType.COMMENT_MIDDLE || viewType == ViewType.REPLY_MIDDLE) {
      containerView.setBackgroundResource(R.drawable.feed_permalink_bg_middle);
    } else if (viewType == ViewType.COMMENT_LAST || viewType == ViewType.REPLY_LAST) {
      containerView.setBackgroundResource(R.drawable.feed_permalink_bg_bottom);
    }
    refreshViews();
  }

  /** Shows the bound comment's author, text and like state again. */
  public void refreshViews() {
    if (comment == null) {
      return;
    }
    GraphQLActor author = comment.getAuthor();
    nameView.setText(author != null ? author.getSafeName() : "");
    authorImage.setImageParams(author != null && author.hasProfileImageUri()
        ? Uri.parse(author.getProfileImageUri())
        : null);
    bodyView.setText(comment.getBody() != null ? comment.getBody().getText() : "");
    GraphQLFeedback feedback = comment.getFeedback();
    if (feedback != null && feedback.getCanViewerLike()) {
      likeView.setVisibility(View.VISIBLE);
      likeView.setText(feedback.getDoesViewerLike()
          ? R.string.ufiservices_unlike : R.string.ufiservices_like);
      likeView.setOnClickListener(getLikeCommentClickListener());
    } else {
      likeView.setVisibility(View.GONE);
    }
  }

  /** What a tap on the like link does; none in the plain row. */
  @Nullable
  protected View.OnClickListener getLikeCommentClickListener() {
    return null;
  }

  /** Shows the comment as pressed while a finger is on it. */
  public void setIsPressed(boolean isPressed) {
    commentContainer.setPressed(isPressed);
  }

  @Nullable
  public GraphQLComment getComment() {
    return comment;
  }

  @Nullable
  public String getStoryFeedbackId() {
    return storyFeedbackId;
  }

  @Nullable
  public JsonNode getTrackingCodes() {
    return trackingCodes;
  }

  /** The comment's text. */
  public TextView getBody() {
    return bodyView;
  }

  /** The child view with the given id, or null when the row has none. */
  @Nullable
  protected View findView(int id) {
    return findViewById(id);
  }

  /** Posts an event of the row (a like, a tap) on the feed's event bus. */
  protected void postEvent(FeedEvent event) {
    FeedEventBus.getInstance(getInjector()).post(event);
  }
}
