/*
 * Fetches the story again after its location was edited, writes the fresh copy into both the story
 * cache and the partial feed cache, and returns it to the caller.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.api.feedcache.db.GraphQLStoryPartial;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

class EditLocationRunner$3
  implements Callable<GraphQLStory>
{
  final EditLocationRunner runner;
  final GraphQLRequest request;
  final EditLocationParams params;
  final FetchSingleStoryParams storyParams;

  EditLocationRunner$3(EditLocationRunner runner, GraphQLRequest request, EditLocationParams params, FetchSingleStoryParams storyParams)
  {
    this.runner = runner;
    this.request = request;
    this.params = params;
    this.storyParams = storyParams;
  }

  @Override
  public GraphQLStory call() throws Exception {
    // Blocks on the query future inside call(), so any exception from the query propagates out of
    // call().
    GraphQLResult graphQLResult = (GraphQLResult)this.runner.queryExecutor.execute(this.request).get();

    // keep the cache id of the edited story
    GraphQLStory story = GraphQLStory$Builder.from((GraphQLStory)graphQLResult.getData()).setCacheId(this.params.getStory().getCacheId()).build();

    GraphQLResult newResult = GraphQLResult.Builder.from(graphQLResult).setData(story).build();

    // Writes the rebuilt result, not the raw one, so the cached copy keeps the edited story's old
    // cache id.
    this.runner.fetchStoryMethod.getCacheWriter(this.storyParams, this.request).write(newResult);

    // Optional.fromNullable turns a story with no explicit place into an absent value instead of
    // null.
    GraphQLStoryPartial partial = new GraphQLStoryPartial.Builder().setCacheId(this.params.getStory().getCacheId()).setFetchTime(this.runner.clock.now()).setTitle(story.getTitle()).setExplicitPlace(Optional.fromNullable(story.getExplicitPlace())).build();

    this.runner.partialCache.update(partial);
    return story;
  }
}
