/*
 * Merges a newly loaded feedback into a comment collection, using the base feedback's oldest
 * comment as the cutoff. Comments at or after the cutoff time go into the collection as a page,
 * and older ones become the pending feedback together with a page info that continues from the
 * base's end cursor. The base feedback must be set before mergeIntoCollection, and any call made
 * while it is set clears it, whether or not a merge took place.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection$Builder;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Splits newly loaded comments at the earliest comment of the base feedback:
 * newer comments go into the collection, older ones are kept as pending feedback.
 *
 */
public class CommentViewportStateManager {

  private GraphQLFeedback pendingFeedback;
  private GraphQLFeedback baseFeedback;

  public CommentViewportStateManager() {
  }

  public boolean hasBaseFeedback() {
    return (baseFeedback != null);
  }

  public boolean hasPendingFeedback() {
    return (pendingFeedback != null);
  }

  public GraphQLFeedback getPendingFeedback() {
    return pendingFeedback;
  }

  public void setPendingFeedback(GraphQLFeedback pendingFeedback) {
    this.pendingFeedback = pendingFeedback;
  }

  public void setBaseFeedback(GraphQLFeedback baseFeedback) {
    this.baseFeedback = baseFeedback;
  }

  /**
   * Returns true only when both sides of the cutoff hold comments; otherwise nothing is added and
   * the pending feedback is left unchanged.
   */
  public boolean mergeIntoCollection(PagedCommentCollection collection, GraphQLFeedback newFeedback) {
    boolean didMerge = false;
    if (hasBaseFeedback()) {
      final GraphQLFeedback feedback = newFeedback;
      List<GraphQLComment> before = commentsBeforeCutoff(feedback);
      if (before.isEmpty()) {
        setBaseFeedback(null);
      } else {
        List<GraphQLComment> after = commentsAfterCutoff(feedback);
        if (after.isEmpty()) {
          setBaseFeedback(null);
        } else {
          // The page is added and the merged feedback built before the base is cleared, because
          // both page info builders read baseFeedback.
          collection.addPage(Lists.newArrayList(after), buildLeadingPageInfo(feedback));
          setPendingFeedback(buildMergedFeedback(feedback, before));
          setBaseFeedback(null);
          didMerge = true;
        }
      }
    }
    return didMerge;
  }

  private GraphQLFeedback buildMergedFeedback(GraphQLFeedback source, List<GraphQLComment> pendingComments) {
    final GraphQLFeedback feedback;
    if (source.hasTopLevelComments()) {
      feedback = GraphQLFeedback$Builder.from(source).setTopLevelComments(GraphQLTopLevelCommentsConnection$Builder.from(source.getTopLevelComments()).setNodes(ImmutableList.copyOf(pendingComments)).setPageInfo(buildTrailingPageInfo(source)).build()).build();
    } else {
      feedback = GraphQLFeedback$Builder.from(source).setComments(GraphQLCommentsConnection$Builder.from(source.getComments()).setNodes(ImmutableList.copyOf(pendingComments)).setPageInfo(buildTrailingPageInfo(source)).build()).build();
    }
    return feedback;
  }

  /**
   * The page runs from the new feedback's start cursor to the base's end cursor and is always
   * marked as having a next page.
   */
  private GraphQLPageInfo buildLeadingPageInfo(GraphQLFeedback sourceFeedback) {
    GraphQLPageInfo pageInfo = sourceFeedback.getPageInfo();
    GraphQLPageInfo baseInfo = baseFeedback.getPageInfo();
    return new GraphQLPageInfo(
        pageInfo.getStartCursor(),
        baseInfo.getEndCursor(),
        pageInfo.hasPreviousPage(),
        true
    );
  }

  /**
   * The page starts at the base's end cursor and is always marked as having a previous page, so
   * loading can continue into the older comments.
   */
  private GraphQLPageInfo buildTrailingPageInfo(GraphQLFeedback sourceFeedback) {
    GraphQLPageInfo pageInfo = sourceFeedback.getPageInfo();
    GraphQLPageInfo baseInfo = baseFeedback.getPageInfo();
    return new GraphQLPageInfo(
        baseInfo.getEndCursor(),
        pageInfo.getEndCursor(),
        true,
        pageInfo.hasNextPage()
    );
  }

  /**
   * A comment created exactly at the cutoff time counts as after it. A cutoff of -1 yields an
   * empty list, so mergeIntoCollection clears the base without merging.
   */
  private List<GraphQLComment> commentsAfterCutoff(GraphQLFeedback newFeedback) {
    final List<GraphQLComment> after = Lists.newArrayList();
    long cutoff = findCutoffTime(newFeedback.getCommentList());
    if (cutoff >= 0) {
      for (GraphQLComment comment : newFeedback.getCommentList()) {
        if (comment.createdTime >= cutoff) {
          after.add(comment);
        }
      }
    }
    return after;
  }

  private List<GraphQLComment> commentsBeforeCutoff(GraphQLFeedback newFeedback) {
    final List<GraphQLComment> before = Lists.newArrayList();
    long cutoff = findCutoffTime(newFeedback.getCommentList());
    if (cutoff >= 0) {
      for (GraphQLComment comment : newFeedback.getCommentList()) {
        if (comment.createdTime < cutoff) {
          before.add(comment);
        }
      }
    }
    return before;
  }

  /**
   * The base comment list must not be empty, since its first entry starts the search. For example,
   * base times 50, 30 and 40 pick the 30 comment (ties keep the earlier one); if the new feedback
   * holds a comment with that id created at 35, the cutoff is 35. Returns -1 when no comment with
   * that id is found.
   */
  private long findCutoffTime(ImmutableList<GraphQLComment> feedbackComments) {
    GraphQLComment sampleComment = baseFeedback.getCommentList().get(0);
    for (GraphQLComment baseComment : baseFeedback.getCommentList()) {
      if (baseComment.createdTime < sampleComment.createdTime) {
        sampleComment = baseComment;
      }
    }
    for (GraphQLComment comment : feedbackComments) {
      if (comment.id != null && comment.id.equals(sampleComment.id)) {
        return comment.createdTime;
      }
    }
    return -1;
  }
}
