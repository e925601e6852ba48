package com.facebook.feed.data;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

/**
 * Callback for one paginated fetch. It keeps storyId and nodeId so the result can be merged into
 * the right story and failures can be logged by node.
 */
class RelatedStoriesLoader$1 extends OperationResultFutureCallback {
    final String storyId;
    final String nodeId;
    final RelatedStoriesLoader loader;

    RelatedStoriesLoader$1(RelatedStoriesLoader relatedStoriesLoader, String storyId, String nodeId) {
        this.loader = relatedStoriesLoader;
        this.storyId = storyId;
        this.nodeId = nodeId;
    }

    /**
     * The story is looked up again at result time, so the merge starts from the version now in the
     * collection. If the result, the collection, the story or the result's story list is missing,
     * the result is dropped and nothing is notified.
     */
    protected void onSuccessfulResult(OperationResult operationResult) {
        GraphQLStorySet graphQLStorySet = (GraphQLStorySet) operationResult.getResultData();
        GraphQLStory story = RelatedStoriesLoader.access$600(this.loader, this.storyId);
        if (graphQLStorySet != null && this.loader.feedUnitCollection != null && story != null && graphQLStorySet.getStoryItems() != null) {
            this.loader.feedUnitCollection.updateFeedUnit(this.loader.feedStoryMutator.setStorySet(story, graphQLStorySet));
            this.loader.dataSetUpdatedAnimationManager.notifyDataSetUpdated();
        }
    }

    /**
     * Failures are only logged with the node id; the story keeps its loaded stories.
     */
    protected void onServiceException(ServiceException serviceException) {
        BLog.error(RelatedStoriesLoader.TAG, serviceException, "Exception during fetch paginated related story set. nodeId: %s", new Object[]{this.nodeId});
    }
}
