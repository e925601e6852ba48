/*
 * Callback for an edit-post operation that holds the story before and after the edit. Every
 * outcome calls FeedDataLoader.access$2000. Success then calls FeedDataLoader.access$1300 with the
 * edit params, while cancellation or failure pushes newStory into the FeedbackGraphQLGenerator
 * cache instead.
 */
package com.facebook.feed.data;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.protocol.EditPostParams;

import java.util.concurrent.CancellationException;

class FeedDataLoader$5
  extends OperationResultFutureCallback
{
  final FeedDataLoader loader;
  final GraphQLStory oldStory;
  final GraphQLStory newStory;
  final EditPostParams params;

  FeedDataLoader$5(FeedDataLoader paramFeedDataLoader, GraphQLStory paramGraphQLStory1, GraphQLStory paramGraphQLStory2, EditPostParams paramEditPostParams)
  {
    super();
    this.loader = paramFeedDataLoader;
    this.oldStory = paramGraphQLStory1;
    this.newStory = paramGraphQLStory2;
    this.params = paramEditPostParams;
  }
  
  private void refreshAfterEdit()
  {
    FeedDataLoader.access$2000(this.loader);
    FeedDataLoader.access$1300(this.loader, this.params);
  }
  
  private void updateFeedbackCache()
  {
    // With an old story, the whole new story replaces the cached one; without one, only the
    // message is updated by id. newStory must be non-null on both paths, because each reads its
    // id.
    if (this.oldStory != null)
    {
      ((FeedbackGraphQLGenerator)this.loader.feedbackGeneratorProvider.get()).updateStory(this.newStory.getId(), this.newStory);
      return;
    }
    ((FeedbackGraphQLGenerator)this.loader.feedbackGeneratorProvider.get()).updateMessage(this.newStory.getId(), this.newStory.getMessage());
  }
  
  /**
   * Cancellation and failure are handled identically; neither calls access$1300.
   */
  protected final void onCancel(CancellationException paramCancellationException)
  {
    FeedDataLoader.access$2000(this.loader);
    updateFeedbackCache();
  }
  
  protected final void onFailure(ServiceException paramServiceException)
  {
    FeedDataLoader.access$2000(this.loader);
    updateFeedbackCache();
  }
  
  protected final void onSuccess(Object paramObject)
  {
    refreshAfterEdit();
  }
}
