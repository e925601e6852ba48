/*
 * Adapts the base permalink list to one comment and its replies. The root row is the comment
 * itself, drawn by PermalinkRootCommentView, followed by an optional more-comments row and one
 * PermalinkCommentView per reply. The root comment is stored as the feedbackable, and updateStory
 * replaces it and refreshes the list.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.google.common.base.Preconditions;

public class CommentPermalinkAdapter<T extends Feedbackable & FeedTrackable> extends BasePermalinkAdapter {
  public CommentPermalinkAdapter(Context context,
      GraphQLComment rootComment,
      PagedCommentCollection comments,
      PermalinkAdapterUtil adapterUtil) {
    super(context, comments, adapterUtil);
    setComment(rootComment);
  }

  @Override
  protected View getRootView(View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = new PermalinkRootCommentView(parent.getContext(), null);
    }

    // The last argument passed to the root view is true when at least one reply follows the root.
    GraphQLComment rootComment = (GraphQLComment) getFeedbackable();
    ((PermalinkRootCommentView) convertView).bindComment(
        rootComment.getFeedback().getId(),
        rootComment,
        false,
        false,
        rootComment.getTrackingCodes(),
        !getComments().isEmpty());

    return convertView;
  }

  @Override
  protected PermalinkCommentView createCommentView(int position) {
    // Replies use REPLY_LAST or REPLY_MIDDLE styles, chosen from the comment index the base passes
    // in.
    return new PermalinkCommentView(
      getContext(),
      null,
      isLastComment(position) ?
        BasePermalinkCommentView.ViewType.REPLY_LAST :
        BasePermalinkCommentView.ViewType.REPLY_MIDDLE
    );
  }

  @Override
  protected BasePermalinkAdapter.PermalinkViewTypes getViewType(int position) {
    BasePermalinkAdapter.PermalinkViewTypes type = BasePermalinkAdapter.PermalinkViewTypes.UNKNOWN;

    // Only positions 0 and 1 can be headers; every other position returns UNKNOWN, which the base
    // treats as a comment row.
    if (position == 0) {
      type = BasePermalinkAdapter.PermalinkViewTypes.ROOT;
    } else if (position == 1 && shouldShowMoreComments()) {
      type = BasePermalinkAdapter.PermalinkViewTypes.MORE_COMMENTS;
    }

    return type;
  }

  @Override
  public void updateStory(Feedbackable feedbackable) {
    Preconditions.checkNotNull(feedbackable);
    setComment((GraphQLComment) feedbackable);
    notifyDataSetChanged();
  }

  void setComment(GraphQLComment comment) {
    Preconditions.checkNotNull(comment);
    setFeedbackable((T) comment);
  }
}
