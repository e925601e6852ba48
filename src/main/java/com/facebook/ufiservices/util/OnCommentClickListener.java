package com.facebook.ufiservices.util;

import com.facebook.graphql.model.GraphQLComment;

/**
 * What the comment action sheet does with the comment whose action was picked.
 */
public interface OnCommentClickListener {
  void onCopyComment(GraphQLComment comment);

  void onBanUser(GraphQLComment comment);

  void onEditComment(GraphQLComment comment);

  void onReportComment(GraphQLComment comment);

  void onDeleteComment(GraphQLComment comment);
}
