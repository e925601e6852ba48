/*
 * Merges a refreshed feedback's comments with a pending snapshot taken before the refresh. The
 * refreshed list is split at the creation time of the earliest pending comment. Newer comments are
 * appended to the comment collection with a combined head page info. Older ones are stored as a
 * new cached feedback with a tail page info. The pending feedback must hold at least one comment,
 * because the boundary lookup reads its first element.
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
 * Manages the state of merging comments from cached top comment list to results returned by server
 * when new feedback comes in and a refresh occurs.
 */
public class CommentViewportStateManager {
  /**
   * Snapshot taken before a refresh: its comments set the split point, and its end cursor joins
   * the two page infos. Every merge call that finds it set clears it.
   */
  private GraphQLFeedback pendingFeedback;
  private GraphQLFeedback cachedFeedback;

  public CommentViewportStateManager() {
  }

  public boolean hasPendingFeedback() {
    return pendingFeedback != null;
  }

  public boolean hasCachedFeedback() {
    return cachedFeedback != null;
  }

  public GraphQLFeedback getCachedFeedback() {
    return cachedFeedback;
  }

  public void setCachedFeedback(GraphQLFeedback cachedFeedback) {
    this.cachedFeedback = cachedFeedback;
  }

  public void setPendingFeedback(GraphQLFeedback pendingFeedback) {
    this.pendingFeedback = pendingFeedback;
  }

  /**
   * Returns true only when both halves of the split are non-empty. Only then is the newer half
   * appended and the older half made the cached feedback.
   */
  public boolean mergePendingComments(
      PagedCommentCollection commentCollection,
      GraphQLFeedback newFeedback) {
    boolean didMerge = false;
    if (hasPendingFeedback()) {
      List<GraphQLComment> oldComments = getOlderComments(newFeedback);
      // An empty older half also covers a boundary comment that is missing from the refreshed
      // list, since the boundary is then -1 and both halves come back empty.
      if (oldComments.isEmpty()) {
        setPendingFeedback(null);
      } else {
        List<GraphQLComment> newComments = getNewerComments(newFeedback);
        if (newComments.isEmpty()) {
          setPendingFeedback(null);
        } else {
          // These page infos read pendingFeedback, so they must be built before it is cleared
          // below.
          GraphQLPageInfo headPageInfo = buildHeadPageInfo(newFeedback);
          commentCollection.appendComments(Lists.newArrayList(newComments), headPageInfo);

          GraphQLFeedback mergedFeedback = buildMergedFeedback(newFeedback, oldComments);
          setCachedFeedback(mergedFeedback);
          setPendingFeedback(null);

          didMerge = true;
        }
      }
    }
    return didMerge;
  }

  private GraphQLFeedback buildMergedFeedback(
      GraphQLFeedback newFeedback,
      List<GraphQLComment> oldComments) {
    if (newFeedback.usesTopLevelComments()) {
      new GraphQLTopLevelCommentsConnection$Builder();
      return GraphQLFeedback$Builder.from(newFeedback).setTopLevelCommentsConnection(
          GraphQLTopLevelCommentsConnection$Builder.from(newFeedback.getTopLevelCommentsConnection())
              .setNodes(ImmutableList.copyOf(oldComments))
              .setPageInfo(buildTailPageInfo(newFeedback))
              .build())
          .build();
    } else {
      new GraphQLCommentsConnection$Builder();
      return GraphQLFeedback$Builder.from(newFeedback).setCommentsConnection(
          GraphQLCommentsConnection$Builder.from(newFeedback.getCommentsConnection())
              .setNodes(ImmutableList.copyOf(oldComments))
              .setPageInfo(buildTailPageInfo(newFeedback))
              .build())
          .build();
    }
  }

  /**
   * Runs from the refreshed start cursor to the pending end cursor, with hasNextPage forced true
   * because the older half follows.
   */
  private GraphQLPageInfo buildHeadPageInfo(GraphQLFeedback newFeedback) {
    GraphQLPageInfo newPageInfo = newFeedback.getCommentsPageInfo();
    GraphQLPageInfo oldPageInfo = pendingFeedback.getCommentsPageInfo();
    return new GraphQLPageInfo(
        newPageInfo.getStartCursor(),
        oldPageInfo.getEndCursor(),
        newPageInfo.hasPreviousPage(),
        true);
  }

  /**
   * Mirrors the head info: it starts at the pending end cursor, claims a previous page, and keeps
   * the refreshed end cursor and next-page flag.
   */
  private GraphQLPageInfo buildTailPageInfo(GraphQLFeedback newFeedback) {
    GraphQLPageInfo newPageInfo = newFeedback.getCommentsPageInfo();
    GraphQLPageInfo oldPageInfo = pendingFeedback.getCommentsPageInfo();
    return new GraphQLPageInfo(
        oldPageInfo.getEndCursor(),
        newPageInfo.getEndCursor(),
        true,
        newPageInfo.hasNextPage());
  }

  /**
   * Keeps comments created at or after the boundary, so the boundary comment itself lands here.
   * Example: refreshed times 80, 90, 100 and 120 with boundary 100 give 100 and 120 here, and 80
   * and 90 from getOlderComments.
   */
  private List<GraphQLComment> getNewerComments(GraphQLFeedback newFeedback) {
    List<GraphQLComment> comments = Lists.newArrayList();
    long boundaryId = findBoundaryTime(newFeedback.getComments());
    if (boundaryId >= 0) {
      for (GraphQLComment comment : newFeedback.getComments()) {
        if (comment.getCreatedTime() >= boundaryId) {
          comments.add(comment);
        }
      }
    }
    return comments;
  }

  private List<GraphQLComment> getOlderComments(GraphQLFeedback newFeedback) {
    List<GraphQLComment> comments = Lists.newArrayList();
    long boundaryId = findBoundaryTime(newFeedback.getComments());
    if (boundaryId >= 0) {
      for (GraphQLComment comment : newFeedback.getComments()) {
        if (comment.getCreatedTime() < boundaryId) {
          comments.add(comment);
        }
      }
    }
    return comments;
  }

  /**
   * Picks the earliest pending comment by created time, with ties keeping the first. Returns the
   * created time of the comment with the same id in the given list, or -1 when no id matches.
   */
  private long findBoundaryTime(ImmutableList<GraphQLComment> comments) {
    GraphQLComment earliestPending = pendingFeedback.getComments().get(0);
    for (GraphQLComment comment : pendingFeedback.getComments()) {
      if (comment.getCreatedTime() < earliestPending.getCreatedTime()) {
        earliestPending = comment;
      }
    }

    long boundaryTime = -1;
    for (GraphQLComment comment : comments) {
      if (comment.getId() != null && comment.getId().equals(earliestPending.getId())) {
        boundaryTime = comment.getCreatedTime();
        break;
      }
    }
    return boundaryTime;
  }
}
