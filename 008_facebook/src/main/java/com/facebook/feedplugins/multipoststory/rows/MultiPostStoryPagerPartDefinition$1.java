/*
 * Exposes one story's loaded substories to a pager. Each page is a substory node, turned into a
 * page item by the definition's factory. The selected position is kept in the story's extra state,
 * not in this object. Each page selection records the position and may ask the shared fetcher for
 * five more substories, using a callback created once per delegate.
 */
package com.facebook.feedplugins.multipoststory.rows;

import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

class MultiPostStoryPagerPartDefinition$1 implements PagerBinder$Delegate
{
  final MultiPostStoryPagerPartDefinition definition;
  
  /**
   * One callback per delegate, so every fetch this pager starts reports back through the same
   * object and the same story.
   */
  private final FutureCallback<GraphQLStory> callback;

  MultiPostStoryPagerPartDefinition$1(MultiPostStoryPagerPartDefinition paramMultiPostStoryPagerPartDefinition, GraphQLStory paramGraphQLStory) {
	  this.definition = paramMultiPostStoryPagerPartDefinition;
	  this.story = paramGraphQLStory;
	  this.callback = new MultiPostStoryPagerPartDefinition$1$1(this);
  }
  
  @Override
  public final PageItem getPageItem(int position) {
    GraphQLStory substory = (GraphQLStory)this.story.getAllSubstories().getNodes().get(position);
    return definition.pageItemFactory.createPageItem(substory);
  }

  @Override
  public final int getPageCount() {
    return this.story.getAllSubstories().getNodes().size();
  }

  @Override
  public final void onPageSelected(int position) {
    // The position is stored before the fetch check so the callback can copy it onto the refreshed
    // story.
    this.story.getExtra().setCurrentPagePosition(position);
    maybeFetchMore(this.story, position);
  }

  @Override
  public final int getCurrentPosition() {
     return this.story.getExtra().getCurrentPagePosition();
  }

  // Loads more substories once the pager reaches one of the last two loaded ones.
  private void maybeFetchMore(GraphQLStory story, int position) {
    if (shouldFetchMore(story, position))
      this.definition.substoriesFetcher.fetchSubstories(story, 5, this.callback);
  }

  private static boolean shouldFetchMore(GraphQLStory story, int position) {
    return (hasMoreSubstories(story)) && (isNearEnd(story, position));
  }

  private static boolean isNearEnd(GraphQLStory story, int position) {
    // With 10 loaded substories, positions 8 and 9 count as near the end (8 >= 10 - 2). With 0 or
    // 1 loaded, every position qualifies.
    return position >= story.getAllSubstories().getNodes().size() - 2;
  }

  private static boolean hasMoreSubstories(GraphQLStory story) {
    // Compares against the total reported on the story, so once every substory is loaded no
    // further fetch is requested.
    return story.getAllSubstories().getNodes().size() < story.getSubstoryTotalCount();
  }
  
  final GraphQLStory story;
}
