/*
 * Handles successful media uploads from the media upload event bus. It broadcasts a SUCCESS result
 * carrying the new media id and story, with error details marking the upload as not cancelled. It
 * then tells the PendingStoryStore that the session's upload succeeded.
 */
package com.facebook.feed.util.composer;

import com.facebook.common.init.INeedInitForEventBusSubscription;
import com.facebook.composer.publish.common.ErrorDetails;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.content.event.FbEventBus;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.event.MediaUploadSuccessEvent;

import javax.inject.Inject;

public class MediaUploadActivityReceiver$MediaSuccessBusSubscriber extends com.facebook.common.init.INeedInitForEventBusSubscription<MediaUploadSuccessEvent, MediaUploadActivityReceiver> {
  @Inject
  public MediaUploadActivityReceiver$MediaSuccessBusSubscriber(final MediaUploadEventBus eventBus, final Lazy<MediaUploadActivityReceiver> target) {
    super((FbEventBus) eventBus, target);
  }

  @Override
  public Class<MediaUploadSuccessEvent> getEventClass() {
    return MediaUploadSuccessEvent.class;
  }

  @Override
  protected void handleEvent(MediaUploadSuccessEvent event, MediaUploadActivityReceiver target) {
    // Unlike the failure path, this passes the event's media id and story along with the result.
    target.composerActivityBroadcaster.broadcastResult(
        ComposerActivityBroadcaster.Result.SUCCESS,
        event.getMediaId(),
        event.getStory(),
        event.getUploadOperation().getSessionId(),
        event.getUploadOperation().getTargetId(),
        new ErrorDetails.Builder().setCancelled(false).build());
    // Runs after the broadcast and is keyed by the same session id used in it.
    target.pendingStoryStore.handleUploadSuccess(event.getUploadOperation().getSessionId());
  }
}
