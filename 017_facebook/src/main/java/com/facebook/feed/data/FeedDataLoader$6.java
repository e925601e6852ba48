/*
 * Callback for refetching an edited story. On success, the returned story is written into the
 * FeedbackGraphQLGenerator cache under its own id. On failure, the error is logged and
 * soft-reported with the legacyStoryApiId from the edit params.
 */
package com.facebook.feed.data;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.google.common.util.concurrent.FutureCallback;

class FeedDataLoader$6
  implements FutureCallback<GraphQLResult<GraphQLStory>>
{
  final FeedDataLoader loader;
  final EditPostParams params;

  FeedDataLoader$6(FeedDataLoader paramFeedDataLoader, EditPostParams paramEditPostParams)
  {
    this.loader = paramFeedDataLoader;
    this.params = paramEditPostParams;
  }
  
  /**
   * The result's data must be a non-null GraphQLStory, or getId throws; getData is read twice,
   * once for the id and once for the story.
   */
  private void cacheRefetchedStory(GraphQLResult<GraphQLStory> paramGraphQLResult)
  {
    ((FeedbackGraphQLGenerator)this.loader.feedbackGeneratorProvider.get()).updateStory(((GraphQLStory)paramGraphQLResult.getData()).getId(), (GraphQLStory)paramGraphQLResult.getData());
  }
  
  public void onFailure(Throwable paramThrowable)
  {
    // One message string is built so that the log entry and the soft report carry the same text.
    String str = String.format("Edited story couldn't be refetched. LegacyStoryApiId : %s", new Object[] { this.params.legacyStoryApiId });
    BLog.error(FeedDataLoader.TAG, str, paramThrowable);
    ((FbErrorReporter)this.loader.errorReporterProvider.get()).softReport(FeedDataLoader.TAG, str, paramThrowable);
  }
  
  public void onSuccess(GraphQLResult<GraphQLStory> paramGraphQLResult)
  {
    cacheRefetchedStory(paramGraphQLResult);
  }
}
