/*
 * Holds the comments loaded from the server and also presents the comments waiting in the pending
 * feedback cache as extra rows at the end. Pages and single comments are checked against that
 * cache, so a comment still pending is not stored twice, and appending a comment removes its
 * pending entry. A separate set tracks which comments are selected and is emptied by
 * clearComments.
 */
package com.facebook.ufiservices.data;

import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feed.data.PagedGraphQLObjectCollection;
import com.facebook.graphql.model.Dedupable;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.util.FeedCommentComparator;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;

/**
 * A specialized collection for paged comments.
 *
 */
public class PagedCommentCollection extends PagedGraphQLObjectCollection<GraphQLComment> {
  /**
   * Passed to the parent collection as its empty placeholder comment.
   */
  public static final GraphQLComment emptyComment = new GraphQLComment();

  private final PendingFeedbackCache pendingFeedbackCache;
  private final HashSet<GraphQLComment> selectedComments;

  @Override
  public Dedupable getItem(int pos) {
    return getComment(pos);
  }

  @Override
  public void addItem(Dedupable object) {
    addVisibleComment((GraphQLComment) object);
  }

  @Override
  public void appendItem(Dedupable object) {
    appendComment((GraphQLComment) object);
  }

  public PagedCommentCollection(PendingFeedbackCache pendingFeedbackCache) {
    super(FeedCommentComparator.INSTANCE, emptyComment);
    this.pendingFeedbackCache = pendingFeedbackCache;
    selectedComments = Sets.newHashSet();
  }

  public void addPage(List<? extends GraphQLComment> results, GraphQLPageInfo pageInfo) {
    if (!results.isEmpty()) {
      // The cache is refreshed before filtering so the check uses its current entries; an empty
      // page skips both steps.
      pendingFeedbackCache.refresh();
      results = filterPending(results);
    }
    super.insertPage(results, pageInfo, FetchPortion.FULL);
  }

  @Override
  public void insertPage(List<? extends GraphQLComment> results, GraphQLPageInfo pageInfo, FetchPortion fetchPortion) {
    if (!results.isEmpty()) {
      pendingFeedbackCache.refresh();
      results = filterPending(results);
    }
    super.insertPage(results, pageInfo, fetchPortion);
  }

  /**
   * Drops each comment whose pendingKey still has an entry in the cache; comments without a key
   * are always kept.
   */
  private List<? extends GraphQLComment> filterPending(List<? extends GraphQLComment> results) {
    final List<GraphQLComment> items = Lists.newArrayList();
    for (GraphQLComment result : results) {
      if (result.pendingKey == null || pendingFeedbackCache.get(result.pendingKey) == null) {
        items.add(result);
      }
    }
    return items;
  }

  /**
   * For example, with 10 loaded comments and 2 pending ones, position 10 returns pending entry 0
   * and position 11 returns pending entry 1.
   */
  public GraphQLComment getComment(int pos) {
    // pending records are always at the end
    if (pos < super.getTotalCount()) {
      return (GraphQLComment) super.getItem(pos);
    }
    else {
      return pendingFeedbackCache.getAt(pos - super.getTotalCount()).getComment();
    }
  }

  public void appendComment(GraphQLComment comment) {
    if (comment.pendingKey != null) {
      // Removing the pending entry first keeps the comment from being counted both as loaded and
      // as pending.
      pendingFeedbackCache.remove(comment.pendingKey);
    }
    super.appendItem(comment);
  }

  @Override
  public int getTotalCount() {
    return super.getTotalCount() + pendingFeedbackCache.size();
  }

  public void addVisibleComment(GraphQLComment comment) {
    if (comment.pendingKey == null ||
        pendingFeedbackCache.get(comment.pendingKey) == null) {
      super.addItem(comment);
      // A comment that was just added is no longer treated as selected.
      selectedComments.remove(comment);
    }
  }

  public void setSelected(GraphQLComment comment, boolean selected) {
    if (selected) {
      selectedComments.add(comment);
    } else {
      selectedComments.remove(comment);
    }
  }

  public boolean isSelected(GraphQLComment comment) {
    return selectedComments.contains(comment);
  }

  @Override
  public void clearComments() {
    super.clearComments();
    selectedComments.clear();
  }
}
