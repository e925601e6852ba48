package com.facebook.search.results.model;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.rows.model.SearchResults;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The units a search results feed shows, in order: stories of the live feed (newest first as
 * they arrive, then page after page) and result modules. Tracks where the next page starts.
 */
public class SearchResultsFeedCollection implements ListItemCollection<FeedUnit> {
  private final SearchResultsContext searchResultsContext;
  private final List<FeedUnit> units = Lists.newArrayList();
  @Nullable private String nextPageCursor;
  private boolean hasNextPage = true;

  public SearchResultsFeedCollection(SearchResultsContext searchResultsContext) {
    this.searchResultsContext = searchResultsContext;
  }

  @Override
  public synchronized int size() {
    return units.size();
  }

  @Override
  public synchronized FeedUnit get(int position) {
    return units.get(position);
  }

  /** Appends a fetched page and remembers where the page after it starts. */
  public synchronized void addResults(SearchResults results) {
    units.addAll(results.getStoryList());
    GraphQLPageInfo pageInfo = results.getPageInfo();
    nextPageCursor = pageInfo == null ? null : pageInfo.getEndCursor();
    hasNextPage = pageInfo != null && pageInfo.hasNextPage();
  }

  /** A story that just arrived goes on top. */
  public synchronized void prependStory(GraphQLStory story) {
    units.add(0, story);
  }

  @Nullable
  public synchronized String getNextPageCursor() {
    return nextPageCursor;
  }

  public synchronized boolean hasNextPage() {
    return hasNextPage;
  }

  /** The story whose feedback has this id; null when none here has. */
  @Nullable
  public synchronized GraphQLStory findStory(@Nullable String feedbackId) {
    if (feedbackId == null) {
      return null;
    }
    for (FeedUnit unit : units) {
      if (unit instanceof GraphQLStory) {
        GraphQLFeedback feedback = ((GraphQLStory) unit).getFeedback();
        if (feedback != null && feedbackId.equals(feedback.getId())) {
          return (GraphQLStory) unit;
        }
      }
    }
    return null;
  }

  @Nullable
  public synchronized GraphQLStory findStoryById(@Nullable String storyId) {
    if (storyId == null) {
      return null;
    }
    for (FeedUnit unit : units) {
      if (unit instanceof GraphQLStory && storyId.equals(((GraphQLStory) unit).getId())) {
        return (GraphQLStory) unit;
      }
    }
    return null;
  }

  public synchronized boolean containsStory(@Nullable GraphQLStory story) {
    return story != null && findStoryById(story.getId()) != null;
  }

  /** The results module that lists this node. */
  public synchronized Optional<SearchResultsUnit> findContainingUnit(GraphQLNode node) {
    for (FeedUnit unit : units) {
      if (unit instanceof SearchResultsUnit) {
        for (GraphQLNode item : ((SearchResultsUnit) unit).getCollection()) {
          if (item == node || Objects.equal(item.getId(), node.getId())) {
            return Optional.of((SearchResultsUnit) unit);
          }
        }
      }
    }
    return Optional.absent();
  }

  /** The unit's place in the feed; -1 when it is not here. */
  public synchronized int getPosition(Object unit) {
    return units.indexOf(unit);
  }

  /** Puts the new unit where the old one is; nothing happens when the old one is not here. */
  public synchronized void replaceUnit(FeedUnit existingUnit, FeedUnit newUnit) {
    int position = units.indexOf(existingUnit);
    if (position != -1) {
      units.set(position, newUnit);
    }
  }
}
