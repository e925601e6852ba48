/*
 * Orders comments in ascending order, by display order when both are nonzero and by creation time
 * otherwise.
 */
package com.facebook.ufiservices.util;

import com.facebook.graphql.model.GraphQLComment;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public class FeedCommentComparator implements Comparator<GraphQLComment> {
  /**
   * Shared instance; the comparator holds no state.
   */
  public static final Comparator<GraphQLComment> comparator = new FeedCommentComparator();

  @Override
  public int compare(GraphQLComment lhsComment, GraphQLComment rhsComment) {
    return compareComments(lhsComment, rhsComment);
  }

  public int compareComments(GraphQLComment lhsComment, GraphQLComment rhsComment) {
    // Sort by display order when both comments have one,
    if (lhsComment.getDisplayOrder() != 0 && rhsComment.getDisplayOrder() != 0) {
      // Example: display orders 3 and 9 give a negative result. If one of them is 0, creation
      // times decide instead, even though the other comment has an order.
      return Longs.compare(lhsComment.getDisplayOrder(), rhsComment.getDisplayOrder());
    }

    // and by creation time otherwise.
    return Longs.compare(lhsComment.getCreatedTime(), rhsComment.getCreatedTime());
  }
}
