/*
 * Classifies one adapter position of MultiRowStoryPermalinkAdapter when it is built. It decides
 * the row type, the comment index for comment rows and the list view type, all derived from the
 * adapter's live counts at construction time. Each object must therefore be used before the
 * adapter's story, comments or fetching state change.
 */
package com.facebook.feed.rows.permalink;

import com.facebook.graphql.model.GraphQLComment;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/**
 * PositionInfo encapsulates computations over the position within MultiRowStoryPermalinkAdapter,
 * including the following:
 *
 * 1) the RowType (e.g. header, story, comment)
 * 2) the viewType
 * 3) the positionDesc
 */
class PositionInfo {
  private final int position;
  final MultiRowStoryPermalinkAdapter adapter;
  private final MultiRowStoryPermalinkAdapter$RowType rowType;
  private final int commentIndex;

  PositionInfo(MultiRowStoryPermalinkAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.rowType = computeRowType(position);
    // Positions whose row type is not a comment get -1. The check that follows rejects a computed
    // index past the end of the collection with IllegalArgumentException.
    this.commentIndex = rowType.isComment() ? toCommentIndex(position) : -1;
    Preconditions.checkArgument(commentIndex < adapter.commentCollection.getCount());
  }

  /**
   * Tests run in a fixed order: hidden story, story rows, likes, seen-by, top more-comments row,
   * bottom more-comments row, and finally comments. Example with 1 story row, likes, no seen-by,
   * non-threaded order, the more row shown and 2 comments: 0 is story, 1 is likes, 2 and 3 are
   * comments, and 4 = 1 + 1 + 0 + 2 is MORE_COMMENTS_BOTTOM.
   */
  private MultiRowStoryPermalinkAdapter$RowType computeRowType(int position) {
    if (adapter.isStoryHidden()) {
      return MultiRowStoryPermalinkAdapter$RowType.HIDDEN;
    } else if (isStoryPosition(position)) {
      return adapter.feedUnitAdapter.isSectionRow(position)
          ? MultiRowStoryPermalinkAdapter$RowType.STORY_IN_SECTIONS
          : MultiRowStoryPermalinkAdapter$RowType.STORY_SINGLE_VIEW;
    } else {
      int count = adapter.feedUnitAdapter.getRowCount();
      if (position == (count) && adapter.hasLikesRow()) {
        return MultiRowStoryPermalinkAdapter$RowType.LIKES;
      } else if (position == (count + (adapter.hasLikesRow() ? 1 : 0)) && adapter.hasSeenByRow()) {
        return MultiRowStoryPermalinkAdapter$RowType.SEEN_BY;
      } else if (position == (count + (adapter.hasLikesRow() ? 1 : 0) + (adapter.hasSeenByRow() ? 1 : 0)) &&
          adapter.shouldShowMoreComments() && adapter.isThreadedOrder()) {
        return MultiRowStoryPermalinkAdapter$RowType.MORE_COMMENTS_TOP;
      } else if (position == (count + (adapter.hasLikesRow() ? 1 : 0) + (adapter.hasSeenByRow() ? 1 : 0)) +
          adapter.commentCollection.getCount() &&
          adapter.shouldShowMoreComments() && !adapter.isThreadedOrder()) {
          return MultiRowStoryPermalinkAdapter$RowType.MORE_COMMENTS_BOTTOM;
      } else {
        int commentIndex = toCommentIndex(position);
        // In a flat list with a bottom more-comments row, no comment is styled as last, because
        // the more row follows it.
        boolean isLast = !isFlatCommentList() && isLastComment(commentIndex);
        GraphQLComment comment = adapter.commentCollection.getComment(commentIndex);
        // A comment without a parent is a top-level comment; one with a parent is rendered as a
        // reply.
        boolean didTapOnComment = (comment.getCommentParent() == null);
        return didTapOnComment ?
            (isLast ? MultiRowStoryPermalinkAdapter$RowType.COMMENT_LAST : MultiRowStoryPermalinkAdapter$RowType.COMMENT_MIDDLE) :
            (isLast ? MultiRowStoryPermalinkAdapter$RowType.REPLY_LAST : MultiRowStoryPermalinkAdapter$RowType.REPLY_MIDDLE);
      }
    }
  }

  private boolean isStoryPosition(int position) {
    return position < adapter.feedUnitAdapter.getRowCount();
  }

  private int toCommentIndex(int position) {
    return position - adapter.getHeaderRowCount();
  }

  private boolean isLastComment(int commentIndex) {
    return commentIndex == (adapter.commentCollection.getCount() - 1);
  }

  private boolean isFlatCommentList() {
    return adapter.shouldShowMoreComments() && !adapter.isThreadedOrder();
  }

  public final boolean isLastCommentInList() {
    return !isFlatCommentList() && isLastComment(commentIndex);
  }

  public final MultiRowStoryPermalinkAdapter$RowType getRowType() {
    return rowType;
  }

  public final int getCommentIndex() {
    return commentIndex;
  }

  public final int getViewType() {
    // Story section rows use the row controller's view type. All other rows are offset past the
    // controller's types by their RowType ordinal: with 5 controller types, ordinal 2 gives view
    // type 7.
    return rowType == MultiRowStoryPermalinkAdapter$RowType.STORY_IN_SECTIONS ?
        adapter.rowController.getViewType(adapter.feedUnitAdapter.getRowType(position)) :
          adapter.rowController.getViewTypeCount() + rowType.ordinal();
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("position", position)
        .add("commentIndex", commentIndex)
        .add("rowType", rowType)
        .toString();
  }
}
