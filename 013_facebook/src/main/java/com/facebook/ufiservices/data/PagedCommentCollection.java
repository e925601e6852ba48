package com.facebook.ufiservices.data;

import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.feed.data.PagedGraphQLObjectCollection;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.util.FeedCommentComparator;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A CommentsCollection that handles injecting pending feedback and deduping.
 * Shields the rest of the code from having to deal with the pending feedback cache.
 */
public class PagedCommentCollection extends PagedGraphQLObjectCollection<GraphQLComment> {
  /**
   * The pending cache supplies the comments shown after the fetched ones. This class reads, prunes
   * and removes entries from it, but never adds to them.
   */
  private final PendingFeedbackCache pendingFeedbackCache;
  /**
   * One shared sentinel object is handed to the superclass by every instance.
   */
  public static final GraphQLComment placeholderComment = new GraphQLComment();
  private final HashSet<GraphQLComment> flaggedComments;
  /** Ids of the comments edited since they were loaded, shown as edited. */
  private final HashSet<String> editedCommentIds = Sets.newHashSet();

  public PagedCommentCollection(PendingFeedbackCache pendingFeedbackCache) {
    super(FeedCommentComparator.comparator, placeholderComment);

    this.pendingFeedbackCache = pendingFeedbackCache;
    flaggedComments = Sets.newHashSet();
  }

  public void appendComments(List<? extends GraphQLComment> newComments, GraphQLPageInfo pageInfo) {
    // Empty input skips pruning and filtering and goes straight to the superclass.
    if (!newComments.isEmpty()){
      // Prune first so that filtering checks the cache as it stands after pruning.
      pendingFeedbackCache.prune();
      newComments = filterPending(newComments);
    }
    super.setComments(newComments, pageInfo, FetchPortion.FULL);
  }

  @Override
  public void setComments(List<? extends GraphQLComment> newComments,
      GraphQLPageInfo pageInfo,
      FetchPortion fetchPortion) {
    // Same rule as appendComments: empty input bypasses the pending cache entirely.
    if (!newComments.isEmpty()){
      pendingFeedbackCache.prune();
      newComments = filterPending(newComments);
    }
    super.setComments(newComments, pageInfo, fetchPortion);
  }

  /**
   * Removes comments that are still in the pending buffer so that they don't show up twice.
   */
  private List<? extends GraphQLComment> filterPending(List<? extends GraphQLComment> comments) {
    List<GraphQLComment> uniqueComments = Lists.newArrayList();
    for (GraphQLComment comment : comments) {
      // A comment whose request is still pending is dropped here, because the cache already shows
      // it at the end of the list.
      if (comment.requestId == null || pendingFeedbackCache.getByRequestId(comment.requestId) == null) {
        // If there is no request id, add it.  If there is a request id, check if it is still
        // pending.
        uniqueComments.add(comment);
      }
    }
    return uniqueComments;
  }

  @Override
  public GraphQLComment getComment(int index) {
    // Indices past the fetched comments map into the pending cache. With 3 fetched and 2 pending,
    // index 4 returns pending entry 1.
    if (index < super.getCount()) {
      return super.getComment(index);
    } else {
      return pendingFeedbackCache.getAt(index - super.getCount()).getPendingComment();
    }
  }

  /**
   * The loaded comment with this id: its GraphQL id, or its legacy id (the legacy post id of its
   * own feedback, which is how a reply thread names its comment). Null when none is loaded.
   */
  @Nullable
  public GraphQLComment getCommentById(@Nullable String commentId) {
    if (commentId == null) {
      return null;
    }
    for (int i = 0; i < getCount(); i++) {
      GraphQLComment comment = getComment(i);
      if (comment == null || comment == placeholderComment) {
        continue;
      }
      if (commentId.equals(comment.getId())
          || (comment.getFeedback() != null
              && commentId.equals(comment.getFeedback().getLegacyApiPostId()))) {
        return comment;
      }
    }
    return null;
  }

  @Override
  public void insertComment(GraphQLComment comment) {
    // Drop the matching pending entry before inserting, so the comment is not counted and shown
    // twice.
    if (comment.requestId != null) {
      pendingFeedbackCache.removeByRequestId(comment.requestId);
    }
    super.insertComment(comment);
  }

  /**
   * The order the comments are kept in: the server's display order (by time where it gives none),
   * flat, with no replies threaded under them.
   */
  public CommentOrderType getOrderType() {
    return CommentOrderType.DEFAULT_ORDER;
  }

  @Override
  public int getCount() {
    // Includes pending entries, which keeps it in step with the index range getComment accepts.
    return super.getCount() + pendingFeedbackCache.size();
  }

  @Override
  public void appendComment(GraphQLComment comment) {
    // Same rule as filterPending. A comment still pending is skipped, and its flag is left
    // untouched.
    if (comment.requestId == null || pendingFeedbackCache.getByRequestId(comment.requestId) == null) {
      // If there is no request id, add it.  If there is a request id, check if it is still
      // pending.
      super.appendComment(comment);
      // An appended comment starts unflagged, even if an equal comment was flagged before.
      flaggedComments.remove(comment);
    }
  }

  /** The comment with the id, fetched or pending; null when none is shown. */
  @Nullable
  public GraphQLComment findComment(String commentId) {
    for (int i = 0; i < getCount(); i++) {
      GraphQLComment comment = getComment(i);
      if (comment != placeholderComment && comment != null && commentId.equals(comment.getId())) {
        return comment;
      }
    }
    return null;
  }

  public void setCommentEdited(String commentId, boolean edited) {
    if (edited) {
      editedCommentIds.add(commentId);
    } else {
      editedCommentIds.remove(commentId);
    }
  }

  public boolean isCommentEdited(String commentId) {
    return editedCommentIds.contains(commentId);
  }

  public void setFlagged(GraphQLComment comment, boolean flagged) {
    if (flagged) {
      flaggedComments.add(comment);
    } else {
      flaggedComments.remove(comment);
    }
  }

  public boolean isFlagged(GraphQLComment comment) {
    return flaggedComments.contains(comment);
  }

  @Override
  public void clear() {
    super.clear();
    // Flags are cleared along with the data; the pending cache is left as is.
    flaggedComments.clear();
    editedCommentIds.clear();
  }
}
