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
 * This class is used to keep track of what state the comment list is currently at. When newer
 * comments are loaded, a pendingFeedback may be kept, which is a snippet of comments that could be
 * merged into the list of the current viewport.
 *
 * Each time new comments come in for a given feedback, call setPendingFeedback to keep track of the
 * comments that we may want to merge into the current list. When loading newer comments, call
 * loadNewComments to merge those comments into the list and update the state.
 */
public class CommentViewportStateManager {

  // The feedback object that represents the comments currently being viewed in the comment window.
  private GraphQLFeedback currentFeedback;

  // A feedback object holding a snippet of comments from a given query that can be merged into the
  // current chunk.
  private GraphQLFeedback pendingFeedback;

  public CommentViewportStateManager() {}

  public boolean hasPendingFeedback() {
    return (pendingFeedback != null);
  }

  public boolean hasCurrentFeedback() {
    return (currentFeedback != null);
  }

  public GraphQLFeedback getCurrentFeedback() {
    return currentFeedback;
  }

  public void setCurrentFeedback(GraphQLFeedback feedback) {
    currentFeedback = feedback;
  }

  public void setPendingFeedback(GraphQLFeedback feedback) {
    pendingFeedback = feedback;
  }

  /**
   * Returns true only when a pending snippet exists and feedbackToMerge has comments both before
   * and at or after the overlap point. Every call with a pending snippet clears it. The pending
   * comment list must be non-empty, because findOverlapTimestamp reads its first element.
   */
  public boolean loadNewComments(PagedCommentCollection list, GraphQLFeedback feedbackToMerge) {
    if (hasPendingFeedback()) {

      // Merging is only done when there are both older and newer comments around the overlap, so
      // that the comment tree is not broken up. Otherwise the pending feedback is dropped.
      List<GraphQLComment> olderComments = getOlderComments(feedbackToMerge);
      // If no comment matches the oldest pending comment, the overlap time is -1 and both splits
      // come back empty, so no overlap also drops the pending snippet.
      if (olderComments.isEmpty()) {
        setPendingFeedback(null);
        return false;
      }

      List<GraphQLComment> newerComments = getNewerComments(feedbackToMerge);
      if (newerComments.isEmpty()) {
        setPendingFeedback(null);
        return false;
      }

      // Now merge the new page info with the existing pageInfo
      GraphQLPageInfo pageInfo = mergeStartPageInfo(feedbackToMerge);

      list.addNewerComments(Lists.newArrayList(newerComments), pageInfo);

      // This must run before pending is cleared, because mergeEndPageInfo reads pendingFeedback.
      setCurrentFeedback(buildMergedFeedback(feedbackToMerge, olderComments));
      setPendingFeedback(null);
      return true;
    }
    return false;
  }

  /**
   * Copies feedbackToMerge but keeps only the older comments, in whichever connection it carries:
   * top-level comments if present, otherwise plain comments.
   */
  private GraphQLFeedback buildMergedFeedback(
      GraphQLFeedback feedbackToMerge,
      List<GraphQLComment> olderComments) {
    if (feedbackToMerge.hasTopLevelComments()) {
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedbackToMerge);
      new GraphQLTopLevelCommentsConnection$Builder();
      return feedbackBuilder
          .setTopLevelComments(GraphQLTopLevelCommentsConnection$Builder.fromConnection(feedbackToMerge.getTopLevelComments())
                  .setNodes(ImmutableList.copyOf(olderComments))
                  .setPageInfo(mergeEndPageInfo(feedbackToMerge))
                  .build()).build();
    } else {
      GraphQLFeedback$Builder feedbackBuilder = GraphQLFeedback$Builder.from(feedbackToMerge);
      new GraphQLCommentsConnection$Builder();
      return feedbackBuilder
          .setComments(GraphQLCommentsConnection$Builder.toBuilder(feedbackToMerge.getComments())
                  .setNodes(ImmutableList.copyOf(olderComments))
                  .setPageInfo(mergeEndPageInfo(feedbackToMerge))
          .build()).build();
    }
  }

  private GraphQLPageInfo mergeStartPageInfo(GraphQLFeedback feedbackToMerge) {
    GraphQLPageInfo currentPageInfo = feedbackToMerge.getCommentsPageInfo();
    GraphQLPageInfo pageInfo = pendingFeedback.getCommentsPageInfo();
    return new GraphQLPageInfo(
        currentPageInfo.getStartCursor(),
        pageInfo.getEndCursor(),
        currentPageInfo.hasPreviousPage(),
        true);
  }

  /**
   * Mirrors mergeStartPageInfo. This page starts at the pending end cursor, always reports a
   * previous page, and keeps feedbackToMerge's end cursor and hasNextPage.
   */
  private GraphQLPageInfo mergeEndPageInfo(GraphQLFeedback feedbackToMerge) {
    GraphQLPageInfo currentPageInfo = feedbackToMerge.getCommentsPageInfo();
    GraphQLPageInfo pageInfo = pendingFeedback.getCommentsPageInfo();
    return new GraphQLPageInfo(
        pageInfo.getEndCursor(),
        currentPageInfo.getEndCursor(),
        true,
        currentPageInfo.hasNextPage());
  }

  /**
   * The overlap comment itself counts as newer (>=). With overlap time 100 and comments at 90, 100
   * and 120, newer is [100, 120] and older is [90].
   */
  private List<GraphQLComment> getNewerComments(GraphQLFeedback feedbackToMerge) {
    List<GraphQLComment> paritalCommentsList = Lists.newArrayList();
    long maybeOldestCommentTime = findOverlapTimestamp(feedbackToMerge.getCommentList());
    if (maybeOldestCommentTime >= 0) {
      ImmutableList<GraphQLComment> partialComments = feedbackToMerge.getCommentList();
      for (GraphQLComment comment : partialComments) {
        if (comment.getCreatedTime() >= maybeOldestCommentTime) {
          paritalCommentsList.add(comment);
        }
      }
    }
    return paritalCommentsList;
  }

  /**
   * Strictly before the overlap time, so no comment lands in both the older and newer lists.
   */
  private List<GraphQLComment> getOlderComments(GraphQLFeedback feedbackToMerge) {
    List<GraphQLComment> paritalCommentsList = Lists.newArrayList();
    long maybeOldestCommentTime = findOverlapTimestamp(feedbackToMerge.getCommentList());
    if (maybeOldestCommentTime >= 0) {
      ImmutableList<GraphQLComment> partialComments = feedbackToMerge.getCommentList();
      for (GraphQLComment comment : partialComments) {
        if (comment.getCreatedTime() < maybeOldestCommentTime) {
          paritalCommentsList.add(comment);
        }
      }
    }
    return paritalCommentsList;
  }

  /**
   * Returns the created time of the comment in comments whose id equals the oldest pending
   * comment's id, or -1 if none matches. If several pending comments tie on time, the first one in
   * list order wins. Comments with a null id are skipped.
   */
  private long findOverlapTimestamp(ImmutableList<GraphQLComment> comments) {
    // Find the oldest comment of the pending comments
    GraphQLComment oldestComment = pendingFeedback.getCommentList().get(0);
    for (GraphQLComment comment : pendingFeedback.getCommentList()) {
      if (comment.getCreatedTime() < oldestComment.getCreatedTime()) {
        oldestComment = comment;
      }
    }
    // Find the comment in the given list with the same id and return its time.
    for (GraphQLComment comment : comments) {
      if (comment.getId() == null) {
        continue;
      }
      if (comment.getId().equals(oldestComment.getId())) {
        return comment.getCreatedTime();
      }
    }
    return -1;
  }
}
