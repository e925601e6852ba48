package com.facebook.search.keyword.model;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The result units of one keyword search, in the order shown: the pages fetched so far, new
 * stories put on top, and modules swapped for their updated versions. Stories are found both
 * among the units and among the items of the modules.
 */
public class KeywordSearchResultsCollection implements ListItemCollection<Object> {
  private final List<Object> results = Lists.newArrayList();
  @Nullable private String endCursor;
  private boolean hasNextPage = true;

  /**
   * Not a singleton: each results list gets its own collection.
   */
  public static KeywordSearchResultsCollection getInstance(InjectorLike injectorLike) {
    return new KeywordSearchResultsCollection();
  }

  @Inject
  public KeywordSearchResultsCollection() {
  }

  @Override
  public final int size() {
    return results.size();
  }

  @Override
  public final Object get(int position) {
    return results.get(position);
  }

  public final boolean isEmpty() {
    return results.isEmpty();
  }

  public final int getResultCount() {
    return results.size();
  }

  /**
   * Drops the units and the paging state, so the next fetch starts from the first page.
   */
  public final void clear() {
    results.clear();
    endCursor = null;
    hasNextPage = true;
  }

  /**
   * Appends a fetched page and takes its paging state.
   */
  public final void addResults(KeywordSearchFetchedResults fetchedResults) {
    results.addAll(fetchedResults.getResults());
    endCursor = fetchedResults.getEndCursor();
    hasNextPage = fetchedResults.hasNextPage();
  }

  public final void prependStory(GraphQLStory story) {
    results.add(0, story);
  }

  @Nullable
  public final String getEndCursor() {
    return endCursor;
  }

  public final boolean hasNextPage() {
    return hasNextPage;
  }

  /**
   * Puts the new module where the old one stood (compared by identity first, then by equals);
   * does nothing if the old one is not in the results.
   */
  public final void replaceModule(Object oldModule, Object newModule) {
    int index = getModuleIndex(oldModule);
    if (index >= 0) {
      results.set(index, newModule);
    }
  }

  /**
   * The module's position among the result units, or -1.
   */
  public final int getModuleIndex(Object module) {
    for (int i = 0; i < results.size(); i++) {
      if (results.get(i) == module) {
        return i;
      }
    }
    return results.indexOf(module);
  }

  @Nullable
  public final GraphQLStory findStoryById(@Nullable String storyId) {
    if (storyId == null) {
      return null;
    }
    for (GraphQLStory story : getStories()) {
      if (storyId.equals(story.getId())) {
        return story;
      }
    }
    return null;
  }

  @Nullable
  public final GraphQLStory findStoryByFeedbackId(@Nullable String feedbackId) {
    if (feedbackId == null) {
      return null;
    }
    for (GraphQLStory story : getStories()) {
      GraphQLFeedback feedback = story.getFeedback();
      if (feedback != null && feedbackId.equals(feedback.getId())) {
        return story;
      }
    }
    return null;
  }

  /**
   * Whether the story (or one with the same id) is among the results.
   */
  public final boolean containsStory(@Nullable GraphQLStory story) {
    if (story == null) {
      return false;
    }
    for (GraphQLStory candidate : getStories()) {
      if (candidate == story || (story.getId() != null && Objects.equal(story.getId(), candidate.getId()))) {
        return true;
      }
    }
    return false;
  }

  /**
   * The stories among the units, and those inside modules, in order.
   */
  public final List<GraphQLStory> getStories() {
    List<GraphQLStory> stories = Lists.newArrayList();
    for (Object unit : results) {
      if (unit instanceof GraphQLStory) {
        stories.add((GraphQLStory) unit);
      } else if (unit instanceof KeywordSearchModuleModel) {
        for (Object item : ((KeywordSearchModuleModel<?>) unit).getItems()) {
          if (item instanceof GraphQLStory) {
            stories.add((GraphQLStory) item);
          }
        }
      }
    }
    return stories;
  }
}
