package com.facebook.api.feed.data;

import com.facebook.api.feed.annotation.IsErrorReporterLoggingForFeedUnitCollectionEnabled;
import com.facebook.api.feed.logging.FeedUnitCollectionModificationLogger;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The edges a feed shows, in order. Units are found by cache id (several edges may hold the same
 * unit) or by id; an updated unit replaces the old one in every edge that holds it.
 * While the unseen feed is shown, only the first unseen edges are listed.
 */
public class FeedUnitCollection implements ListItemCollection<FeedEdge> {
  private final FeedUnitCollectionModificationLogger modificationLogger;
  private final boolean modificationLoggingEnabled;
  private final List<FeedEdge> edges = Lists.newArrayList();
  @Nullable private List<FeedEdge> shownUnseenEdges;

  public static FeedUnitCollection getInstance(InjectorLike injector) {
    return new FeedUnitCollection(
        injector.getInstance(
            FeedUnitCollectionModificationLogger.class),
        injector.getInstanceWithAnnotation(
            Boolean.class, IsErrorReporterLoggingForFeedUnitCollectionEnabled.class));
  }

  @Inject
  public FeedUnitCollection(
      FeedUnitCollectionModificationLogger modificationLogger,
      @IsErrorReporterLoggingForFeedUnitCollectionEnabled Boolean modificationLoggingEnabled) {
    this.modificationLogger = modificationLogger;
    this.modificationLoggingEnabled = modificationLoggingEnabled.booleanValue();
  }

  private List<FeedEdge> visibleEdges() {
    return shownUnseenEdges != null ? shownUnseenEdges : edges;
  }

  private void logModification() {
    if (modificationLoggingEnabled) {
      modificationLogger.logStackTrace();
    }
  }

  @Override
  public int size() {
    return visibleEdges().size();
  }

  @Override
  public FeedEdge get(int position) {
    return getEdge(position);
  }

  public FeedEdge getEdge(int position) {
    return visibleEdges().get(position);
  }

  /**
   * The position of the edge, or -1 when the feed does not show it.
   */
  public int indexOf(FeedEdge edge) {
    return visibleEdges().indexOf(edge);
  }

  public void removeEdge(FeedEdge edge) {
    logModification();
    edges.remove(edge);
    if (shownUnseenEdges != null) {
      shownUnseenEdges.remove(edge);
    }
  }

  /**
   * Adds fetched edges at the head (newer stories) or at the tail (older ones), in their order.
   * An edge whose deduplication key the feed already holds is left out.
   */
  public void addEdges(List<? extends FeedEdge> newEdges, boolean atHead) {
    logModification();
    Set<String> keys = Sets.newHashSet();
    for (FeedEdge edge : edges) {
      if (edge.getDeduplicationKey() != null) {
        keys.add(edge.getDeduplicationKey());
      }
    }
    List<FeedEdge> added = Lists.newArrayList();
    for (FeedEdge edge : newEdges) {
      String key = edge.getDeduplicationKey();
      if (key == null || keys.add(key)) {
        added.add(edge);
      }
    }
    if (atHead) {
      edges.addAll(0, added);
    } else {
      edges.addAll(added);
    }
  }

  public void clear() {
    logModification();
    edges.clear();
    shownUnseenEdges = null;
  }

  public List<FeedEdge> getEdgesByCacheId(@Nullable String cacheId) {
    List<FeedEdge> found = Lists.newArrayList();
    for (FeedEdge edge : edges) {
      FeedUnit unit = edge.getFeedUnit();
      if (cacheId != null && unit != null && cacheId.equals(unit.getCacheId())) {
        found.add(edge);
      }
    }
    return found;
  }

  @Nullable
  public FeedEdge getEdgeByCacheId(@Nullable String cacheId) {
    List<FeedEdge> found = getEdgesByCacheId(cacheId);
    return found.isEmpty() ? null : found.get(0);
  }

  /**
   * Edges whose unit has the given id: a story's GraphQL id, or the cache id of any unit (a story
   * header's page like names its story so).
   */
  public List<FeedEdge> getEdgesById(@Nullable String id) {
    List<FeedEdge> found = Lists.newArrayList();
    for (FeedEdge edge : edges) {
      FeedUnit unit = edge.getFeedUnit();
      String unitId = unit instanceof GraphQLStory ? ((GraphQLStory) unit).getId() : null;
      if (id != null && unit != null && (id.equals(unitId) || id.equals(unit.getCacheId()))) {
        found.add(edge);
      }
    }
    return found;
  }

  @Nullable
  public GraphQLStory getStoryByCacheId(@Nullable String cacheId) {
    for (FeedEdge edge : getEdgesByCacheId(cacheId)) {
      if (edge.getFeedUnit() instanceof GraphQLStory) {
        return (GraphQLStory) edge.getFeedUnit();
      }
    }
    return null;
  }

  @Nullable
  public GraphQLStory getStoryById(@Nullable String storyId) {
    for (FeedEdge edge : edges) {
      FeedUnit unit = edge.getFeedUnit();
      if (storyId != null && unit instanceof GraphQLStory
          && storyId.equals(((GraphQLStory) unit).getId())) {
        return (GraphQLStory) unit;
      }
    }
    return null;
  }

  @Nullable
  public GraphQLStory getStoryByLegacyId(@Nullable String legacyStoryId) {
    for (FeedEdge edge : edges) {
      FeedUnit unit = edge.getFeedUnit();
      if (legacyStoryId != null && unit instanceof GraphQLStory
          && legacyStoryId.equals(((GraphQLStory) unit).getLegacyApiStoryId())) {
        return (GraphQLStory) unit;
      }
    }
    return null;
  }

  /**
   * Puts the unit in place of the one with its cache id, in every edge that holds it; the edges
   * keep their keys and cursor. Returns whether any edge held it.
   */
  public boolean updateFeedUnit(FeedUnit unit) {
    logModification();
    boolean updated = false;
    for (int i = 0; i < edges.size(); i++) {
      FeedEdge edge = edges.get(i);
      FeedUnit old = edge.getFeedUnit();
      if (old != null && Objects.equal(old.getCacheId(), unit.getCacheId())) {
        FeedEdge newEdge = new FeedUnitEdge(unit, edge.getDeduplicationKey(), edge.getSortKey(),
            edge.getCursor(), edge instanceof FeedUnitEdge ? ((FeedUnitEdge) edge).getCategory() : null);
        edges.set(i, newEdge);
        if (shownUnseenEdges != null) {
          int shownIndex = shownUnseenEdges.indexOf(edge);
          if (shownIndex >= 0) {
            shownUnseenEdges.set(shownIndex, newEdge);
          }
        }
        updated = true;
      }
    }
    return updated;
  }

  /**
   * A unit changed in place (its visibility, say): its edges are refreshed so the list draws it
   * again.
   */
  public void notifyUnitChanged(FeedUnit unit) {
    updateFeedUnit(unit);
  }

  public int getUnseenStoryCount() {
    int count = 0;
    for (FeedEdge edge : edges) {
      if (edge.getFeedUnit() instanceof GraphQLStory && !edge.isSeen()) {
        count++;
      }
    }
    return count;
  }

  /**
   * Lists only the first count unseen stories, until clearUnseenStories.
   */
  public void showUnseenStories(int count) {
    List<FeedEdge> unseen = Lists.newArrayList();
    for (FeedEdge edge : edges) {
      if (unseen.size() >= count) {
        break;
      }
      if (edge.getFeedUnit() instanceof GraphQLStory && !edge.isSeen()) {
        unseen.add(edge);
      }
    }
    shownUnseenEdges = unseen;
  }

  public void clearUnseenStories() {
    shownUnseenEdges = null;
  }

  /**
   * Where the feed scrolls to: the first unseen story, else the top.
   */
  public int getScrollTargetIndex() {
    List<FeedEdge> visible = visibleEdges();
    for (int i = 0; i < visible.size(); i++) {
      if (visible.get(i).getFeedUnit() instanceof GraphQLStory && !visible.get(i).isSeen()) {
        return i;
      }
    }
    return 0;
  }
}
