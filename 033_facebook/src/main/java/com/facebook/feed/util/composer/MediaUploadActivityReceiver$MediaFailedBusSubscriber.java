/*
 * Listens on the media upload event bus for failed uploads and reports each one through the
 * receiver's ComposerActivityBroadcaster. handleEvent chooses a result from whether the upload
 * will be retried. It builds ErrorDetails from the upload operation's interruption cause when one
 * exists and broadcasts them with the session and target ids. It then tells the PendingStoryStore
 * about failures that will be retried.
 */
package com.facebook.feed.util.composer;

import com.facebook.common.init.INeedInitForEventBusSubscription;
import com.facebook.composer.publish.common.ErrorDetails;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.content.event.FbEventBus;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.event.MediaUploadFailedEvent;
import com.facebook.photos.upload.operation.UploadInterruptionCause;

import javax.inject.Inject;

public class MediaUploadActivityReceiver$MediaFailedBusSubscriber extends com.facebook.common.init.INeedInitForEventBusSubscription<MediaUploadFailedEvent, MediaUploadActivityReceiver> {
  @Inject
  public MediaUploadActivityReceiver$MediaFailedBusSubscriber(final MediaUploadEventBus eventBus, final Lazy<MediaUploadActivityReceiver> target) {
    super((FbEventBus) eventBus, target);
  }

  @Override
  public Class<MediaUploadFailedEvent> getEventClass() {
    return MediaUploadFailedEvent.class;
  }

  @Override
  protected void handleEvent(MediaUploadFailedEvent event, MediaUploadActivityReceiver target) {
    // A failure that will be retried is reported as CANCELLED; a final failure is reported as
    // EXCEPTION.
    ComposerActivityBroadcaster.Result result = event.willRetry()
        ? ComposerActivityBroadcaster.Result.CANCELLED
        : ComposerActivityBroadcaster.Result.EXCEPTION;

    ErrorDetails.Builder builder = new ErrorDetails.Builder()
        .setCancelled(event.isCancelled());
    // Error code, message and debug info are added only when the operation reports an interruption
    // cause. Otherwise the details carry just the cancelled flag.
    if (event.getUploadOperation() != null && event.getUploadOperation().getInterruptionCause() != null) {
      UploadInterruptionCause interruptionCause = event.getUploadOperation().getInterruptionCause();
      builder.setErrorCode(interruptionCause.getErrorCode())
          .setErrorMessage(interruptionCause.getErrorMessage())
          .setDebugInfo(interruptionCause.getDebugInfo());
    }
    // For a failure, no media id or story is passed, only the session id, target id and error
    // details.
    target.composerActivityBroadcaster.broadcastResult(
        result,
        null,
        null,
        event.getUploadOperation().getSessionId(),
        event.getUploadOperation().getTargetId(),
        builder.build());
    // Only failures that will be retried are handed to the pending story store; final failures are
    // reported through the broadcast alone.
    if (event.willRetry()) {
      target.pendingStoryStore.handleUploadFailure(event.getUploadOperation().getSessionId());
    }
  }
}
