/*
 * Accumulates feed edges across successive fetches, together with the paging state of the most
 * recent fetch. Each append adds its edges to the end of the staged list and overwrites the
 * cursors and the next-page flag. So after appending 3 edges and then 2, size() is 5 and the
 * cursors come from the second call. clear() resets every field to its initial value, and
 * toPageInfo() rebuilds page info from the staged state.
 */
package com.facebook.api.feed.data;

import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public class StagedFeed {

  private boolean loaded = false;
  private boolean hasPreviousPage = false;

  private FetchPortion fetchPortion = FetchPortion.CHUNKED_REMAINDER;
  private String startCursor = null;
  private String endCursor;
  private boolean hasNextPage = false;
  private List<FeedEdge> edges = Lists.newArrayList();

  /**
   * Returns without changing any state only when the page info is invalid and there are no edges.
   * Otherwise loaded becomes true, and the cursors and hasNextPage are read from newPageInfo.
   */
  public final void append(List<? extends FeedEdge> newEdges, GraphQLPageInfo newPageInfo,
      FetchPortion fetchPortion) {
    // Nothing to stage when there is neither usable page info nor any edges.
    if (!GraphQLHelper.isValidPageInfo(newPageInfo) && (newEdges == null || newEdges.isEmpty())) {
      return;
    }

    loaded = true;
    startCursor = newPageInfo.getStartCursor();
    endCursor = newPageInfo.getEndCursor();
    hasNextPage = newPageInfo.getHasNextPage();

    if (fetchPortion != FetchPortion.CHUNKED_REMAINDER) {
      // A chunked remainder keeps the previously staged hasPreviousPage.
      hasPreviousPage = newPageInfo.getHasPreviousPage();
    }

    this.fetchPortion = fetchPortion;
    if (newEdges != null) {
      edges.addAll(newEdges);
    }
  }

  public final boolean isLoaded() {
    return loaded;
  }

  public final String getStartCursor() {
    return startCursor;
  }

  public final boolean getHasPreviousPage() {
    return hasPreviousPage;
  }

  public final void clear() {
    edges.clear();
    fetchPortion = FetchPortion.CHUNKED_REMAINDER;
    startCursor = null;
    endCursor = null;
    hasPreviousPage = false;
    hasNextPage = false;
    loaded = false;
  }

  /**
   * Gets the list of edges in this feed
   */
  public final ImmutableList<FeedEdge> getEdges() {
    // Returns a snapshot, so a later append or clear() does not change a list that was already
    // handed out.
    return ImmutableList.copyOf(edges);
  }

  public final FetchPortion getFetchPortion() {
    return fetchPortion;
  }

  public final GraphQLPageInfo toPageInfo() {
    return GraphQLHelper.createPageInfo(startCursor, endCursor, hasPreviousPage, hasNextPage);
  }

  public final int size() {
    return edges.size();
  }
}
