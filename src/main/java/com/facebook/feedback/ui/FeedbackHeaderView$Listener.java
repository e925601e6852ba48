package com.facebook.feedback.ui;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * Told of taps in a feedback header: on the like button and on the likers line.
 */
public interface FeedbackHeaderView$Listener {
  void onLikeClicked(GraphQLFeedback feedback);

  void onLikersClicked(GraphQLFeedback feedback);
}
