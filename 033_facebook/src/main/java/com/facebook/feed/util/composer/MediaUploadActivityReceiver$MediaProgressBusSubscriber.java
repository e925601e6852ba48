/*
 * Forwards multi-photo upload progress from the media upload event bus to the receiver's
 * ComposerActivityBroadcaster. Only events in UPLOADING status are forwarded. Their progress is
 * scaled by ten and dropped when it lands outside 0 to 1000.
 */
package com.facebook.feed.util.composer;

import com.facebook.common.init.INeedInitForEventBusSubscription;
import com.facebook.content.event.FbEventBus;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.event.BaseMediaUploadEvent;
import com.facebook.photos.upload.event.BaseMediaUploadEvent$Status;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.event.MultiPhotoUploadProgressEvent;

import javax.inject.Inject;

public class MediaUploadActivityReceiver$MediaProgressBusSubscriber extends com.facebook.common.init.INeedInitForEventBusSubscription<MultiPhotoUploadProgressEvent, MediaUploadActivityReceiver> {
  @Inject
  public MediaUploadActivityReceiver$MediaProgressBusSubscriber(final MediaUploadEventBus eventBus, final Lazy<MediaUploadActivityReceiver> target) {
    super((FbEventBus) eventBus, target);
  }

  @Override
  public Class<MultiPhotoUploadProgressEvent> getEventClass() {
    return MultiPhotoUploadProgressEvent.class;
  }

  @Override
  protected void handleEvent(MultiPhotoUploadProgressEvent event, MediaUploadActivityReceiver target) {
    if (event.getStatus() == BaseMediaUploadEvent$Status.UPLOADING) {
      // For example, progress 57 becomes 570. Progress 100 becomes 1000, which passes the range
      // check and is then capped at 999, while 101 becomes 1010 and is dropped.
      int bucketedProgress = event.getProgress() * 10;
      // Always provide progress below 100%.
      if (bucketedProgress < 0 || bucketedProgress > 1000) {
        return;
      }
      // Because of the cap, only values from 0 to 999 are ever broadcast from this path.
      target.composerActivityBroadcaster.broadcastProgress(
          event.getUploadOperation().getSessionId(),
          event.getUploadOperation().getTargetId(),
          /* progress */ Math.min(bucketedProgress, 999));
    }
  }
}
