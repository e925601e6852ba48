/*
 * Handles the outcome of an edit-post operation. Every outcome first ends the edit on the loader.
 * Success refetches the edited story using the edit parameters, while failure or cancellation
 * reverts the local change through the feedback GraphQL generator.
 */
package com.facebook.feed.data;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.protocol.EditPostParams;

import java.util.concurrent.CancellationException;

class FeedDataLoader$5 extends OperationResultFutureCallback {
    final GraphQLStory editedStory;
    final GraphQLStory originalStory;
    final EditPostParams editPostParams;
    final FeedDataLoader loader;

    FeedDataLoader$5(FeedDataLoader feedDataLoader, GraphQLStory editedStory, GraphQLStory originalStory, EditPostParams editPostParams) {
        this.loader = feedDataLoader;
        this.editedStory = editedStory;
        this.originalStory = originalStory;
        this.editPostParams = editPostParams;
    }

    /**
     * Ignores the operation result and delegates to the no-argument success handler.
     */
    protected final void onSuccessfulResult(OperationResult object) {
        onSuccessfulResult();
    }

    /**
     * When an edited story exists, the whole original story is written back under its id;
     * otherwise only the original message is restored. Both branches read originalStory, so it
     * must be non-null.
     */
    private void revertEdit() {
        if (this.editedStory != null) {
            ((FeedbackGraphQLGenerator) this.loader.feedbackGraphQLGenerator.get()).updateStory(this.originalStory.getId(), this.originalStory);
        } else {
            ((FeedbackGraphQLGenerator) this.loader.feedbackGraphQLGenerator.get()).updateStoryMessage(this.originalStory.getId(), this.originalStory.getMessage());
        }
    }

    protected final void onServiceException(ServiceException serviceException) {
        // The edit is finished before the revert, in the same order as on cancel.
        FeedDataLoader.finishEditPost(this.loader);
        revertEdit();
    }

    protected void onSuccessfulResult() {
        FeedDataLoader.finishEditPost(this.loader);
        FeedDataLoader.refetchEditedStory(this.loader, this.editPostParams);
    }

    protected final void onCancel(CancellationException cancellationException) {
        FeedDataLoader.finishEditPost(this.loader);
        revertEdit();
    }
}
