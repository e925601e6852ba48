package com.facebook.api.feed.data;

import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Cache for FeedEdges.
 */
public class FeedOnTopCache {

  public FetchPortion fetchPortion = FetchPortion.FULL;

  private List<FeedEdge> edges = new ArrayList<FeedEdge>();

  /**
   * The limit is static and public, so it is shared by every cache and changing it affects all of
   * them at once.
   */
  public static int maxSize = 4;

  /**
   * Remove all edges.
   */
  public final void clear() {
    edges.clear();
  }

  /**
   * Return whatever is in the cache.
   */
  public final ImmutableList<FeedEdge> getEdges() {
    return ImmutableList.copyOf(edges);
  }

  /**
   * Add an edge to the end of the cache
   */
  public final void add(FeedEdge edge) {
    // When the cache is full the edge is dropped without any notice.
    if (edges.size() < maxSize) {
      edges.add(edge);
    }
  }

  @Nullable
  public final FeedEdge getLastEdge() {
    if (edges.isEmpty()) {
      return null;
    }
    return edges.get(edges.size() - 1);
  }

  /**
   * Remove the last edge in the cache.
   */
  public final void removeLast() {
    if (!edges.isEmpty()) {
      edges.remove(edges.size() - 1);
    }
  }

  /**
   * Merge edges on Top, removing them from the bottom if there isn't enough space.
   */
  public final void mergeTop(List<? extends FeedEdge> topEdges) {
    if (topEdges == null || topEdges.isEmpty()) {
      return;
    }

    // For example, with 3 new edges, 2 cached edges and a limit of 4, one edge is removed from the
    // bottom.
    int toRemove = topEdges.size() + edges.size() - maxSize;

    // New edges that alone fill the limit replace the whole cache, and the loop below keeps only
    // the first maxSize of them.
    if (topEdges.size() >= maxSize) {
      clear();
    } else if (toRemove > 0) {
      int i = edges.size() - 1;
      while (i >= 0 && toRemove > 0) {
        edges.remove(i);
        i--;
        toRemove--;
      }
    }

    for (int i = 0; i < topEdges.size() && i < maxSize; i++) {
      // Inserting at index i keeps the new edges in their given order, ahead of the older ones.
      edges.add(i, topEdges.get(i));
    }
  }

  /**
   * Return the pageInfo for the top of the cache.
   */
  public final GraphQLPageInfo getPageInfo() {
    String startCursor = null;
    String endCursor = null;

    if (edges != null && !edges.isEmpty()) {
      startCursor = edges.get(0).getCursor();
      endCursor = edges.get(edges.size() - 1).getCursor();
    }

    return GraphQLHelper.createPageInfo(startCursor, endCursor, false, true);
  }

  /**
   * Return true if this cache is empty.
   */
  public final boolean isEmpty() {
    return edges.isEmpty();
  }

  /**
   * Get the cursor of the first edge in the cache
   */
  public final String getFirstCursor() {
    String cursor = null;
    if (edges != null && !edges.isEmpty()) {
      cursor = edges.get(0).getCursor();
    }
    return cursor;
  }
}
