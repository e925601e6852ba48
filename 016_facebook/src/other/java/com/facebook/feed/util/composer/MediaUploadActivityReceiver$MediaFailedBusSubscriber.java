/*
 * Reacts to a failed media upload by broadcasting the outcome to composer listeners, and drops the
 * pending story when the upload was cancelled. The result is CANCELLED or EXCEPTION, taken from
 * the event's cancelled flag. Error details start from the event's message, and the upload
 * operation's interruption cause replaces that message and adds its code and diagnostics. The
 * receiver passed in supplies the broadcaster and the pending story store.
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

public class MediaUploadActivityReceiver$MediaFailedBusSubscriber extends INeedInitForEventBusSubscription<MediaUploadFailedEvent, MediaUploadActivityReceiver> {
  @Inject
  public MediaUploadActivityReceiver$MediaFailedBusSubscriber(MediaUploadEventBus eventBus, Lazy<MediaUploadActivityReceiver> callback) {
    // The media upload bus is handed to the base class as an FbEventBus, together with the lazily
    // supplied receiver.
    super((FbEventBus)eventBus, callback);
  }

  @Override
  protected void handleEvent(MediaUploadFailedEvent event, MediaUploadActivityReceiver instance) {
    ComposerActivityBroadcaster.Result result = event.isCancelled() ? ComposerActivityBroadcaster.Result.CANCELLED :
      ComposerActivityBroadcaster.Result.EXCEPTION;
    ErrorDetails.Builder details = new ErrorDetails.Builder();
    details.setErrorMessage(event.getErrorMessage());
    // When the upload operation has an interruption cause, its description takes the place of the
    // event's own message, and its code and diagnostic info are added.
    if (event.getUploadOperation() != null && event.getUploadOperation().getInterruptionCause() != null) {
      UploadInterruptionCause cause = event.getUploadOperation().getInterruptionCause();
      details.setErrorMessage(cause.getDescription());
      details.setErrorCode(cause.getErrorCode());
      details.setDebugInfo(cause.getDiagnosticInfo());
    }

    // The broadcast happens before any removal. The session and target IDs are read from the
    // upload operation.
    instance.composerActivityBroadcaster.broadcast(result, null, null, event.getUploadOperation().getSessionId(),
        event.getUploadOperation().getTargetId(), details.build());
    if (event.isCancelled()) {
      // Only a cancelled upload has its pending story removed by session ID; an upload that failed
      // with an exception keeps its story.
      instance.pendingStoryStore.remove(event.getUploadOperation().getSessionId());
    }
  }

  /**
   * Tells the base class which event type this subscriber takes.
   */
  public Class<MediaUploadFailedEvent> getEventClass() {
    return MediaUploadFailedEvent.class;
  }
}
