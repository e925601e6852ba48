/*
 * Listens for flyout header setup events and sends their like and comment counts to the
 * controller's listener. The counts come either straight from the event's feedback or, after being
 * written into the matching cached photo, from that photo.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.ufiservices.event.FlyoutEvents$SetUpHeaderViewEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent;
import com.google.common.base.Strings;

class ConsumptionUfiController$SetUpFlyoutEventSubscriber extends FlyoutEvents$SetUpHeaderViewEventSubscriber
{
    final ConsumptionUfiController controller;

    ConsumptionUfiController$SetUpFlyoutEventSubscriber(ConsumptionUfiController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void onEvent(FlyoutEvents$SetupHeaderViewEvent event)
    {
        // The event is dropped unless the feedback is complete: likers are present, neither count
        // is -1, and isIncomplete is false. With no listener set, the event is also ignored.
        if (event != null && event.feedback != null && event.feedback.getLikers() != null && event.feedback.getLikers().getCount() != -1 && !event.feedback.isIncomplete() && event.feedback.getCommentCount() != -1 && controller.listener != null)
        {
            if (Strings.isNullOrEmpty(event.objectId))
            {
                // No object id: report the event's own feedback.
                controller.listener.onFeedbackUpdated(new Feedback(event.feedback));
            } else
            {
                // Object id given: update the cached photo and report it.
                long photoId = Long.parseLong(event.objectId);
                // If objectId does not parse as a long, parseLong throws. If the photo is not
                // cached, nothing is reported.
                ConsumptionPhoto photo = controller.photoCache.getPhoto(photoId);
                if (photo != null)
                {
                    photo.setLiked(event.feedback.getDoesViewerLike());
                    photo.setLikeCount(event.feedback.getLikers().getCount());
                    photo.setCommentCount(event.feedback.getCommentCount());
                    controller.listener.onFeedbackUpdated(new Feedback(photo));
                    return;
                }
            }
        }
    }
}
