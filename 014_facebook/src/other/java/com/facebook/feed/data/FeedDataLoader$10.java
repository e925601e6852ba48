/*
 * Completion callback for the invalid-stories check. Cancellation, service failure and success all
 * end the check on the loader first. Only success also records the check time and removes the
 * reported invalid stories.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.CheckForInvalidStoriesResult;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

import java.util.concurrent.CancellationException;

class FeedDataLoader$10 extends OperationResultFutureCallback {
    final FeedDataLoader loader;

    FeedDataLoader$10(FeedDataLoader feedDataLoader) {
        this.loader = feedDataLoader;
    }


    protected final void onCancel(CancellationException cancellationException) {
        FeedDataLoader.finishInvalidStoriesCheck(this.loader);
    }

    protected final void onServiceException(ServiceException serviceException) {
        FeedDataLoader.finishInvalidStoriesCheck(this.loader);
    }

    protected void onSuccessfulResult(OperationResult operationResult) {
        FeedDataLoader.finishInvalidStoriesCheck(this.loader);
        // Timestamped only on success, so a failed or cancelled check is not counted as the last
        // check.
        this.loader.lastInvalidStoriesCheckTime = this.loader.clock.now();
        CheckForInvalidStoriesResult checkForInvalidStoriesResult = (CheckForInvalidStoriesResult) operationResult.getResultData();
        // A null result skips removal. An empty beginBatch/endBatch pair is issued only when
        // removeInvalidStories returns true.
        if (checkForInvalidStoriesResult != null && FeedDataLoader.removeInvalidStories(this.loader, checkForInvalidStoriesResult.getInvalidStories())) {
            this.loader.feedUpdateBatcher.beginBatch();
            this.loader.feedUpdateBatcher.endBatch();
        }
    }
}
