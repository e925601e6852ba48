package com.facebook.photos.consumptiongallery;

import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEventSubscriber;
import com.google.common.base.Strings;

/**
 * Carries like results from the flyout back to the gallery listener.
 */
class ConsumptionUfiController$LikeActionResultEventSubscriber extends FlyoutEvents$LikeActionResultEventSubscriber
{
    final ConsumptionUfiController controller;

    ConsumptionUfiController$LikeActionResultEventSubscriber(ConsumptionUfiController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void onEvent(FlyoutEvents$LikeActionResultEvent event)
    {
        // Ignored when no listener is attached or the event carries no feedback.
        if (event != null && event.feedback != null && controller.listener != null)
        {
            if (Strings.isNullOrEmpty(event.targetId))
            {
                // No target id: report the event's own feedback.
                controller.listener.onFeedbackUpdated(new Feedback(event.feedback));
            } else
            {
                // Target id given: update the cached photo and report it.
                long photoId = Long.parseLong(event.targetId);
                // targetId must parse as a long, or parseLong throws. If the photo is not cached,
                // nothing is reported.
                ConsumptionPhoto photo = controller.photoCache.getPhoto(photoId);
                if (photo != null)
                {
                    // The like state goes into the liked flag, as Feedback(ConsumptionPhoto)
                    // expects.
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
