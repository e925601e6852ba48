/*
 * Hides the photo grid's postpost badge when a badge-hide event arrives for the story the grid
 * shows. onEvent compares the grid's parent story id with the event's story id. Only while the
 * badge is visible does it hide the badge and record the dismissal through the grid's tagging
 * util, which it reads from the grid's package-visible fields.
 */
package com.facebook.feed.ui.attachments;

import android.view.View;

import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$PostpostBadgeHideEvent;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$PostpostBadgeHideEventSubscriber;
import com.google.common.base.Objects;

class StoryAttachmentPhotoGridView$PostpostBadgeHideEventSubscriber
  extends ConsumptionPhotoEvents$PostpostBadgeHideEventSubscriber
{

  final StoryAttachmentPhotoGridView photoGridView;

	StoryAttachmentPhotoGridView$PostpostBadgeHideEventSubscriber(StoryAttachmentPhotoGridView photoView)
	{
		super();
    photoGridView = photoView;
	}

  @Override
	public void onEvent(ConsumptionPhotoEvents$PostpostBadgeHideEvent event)
	{
    if (photoGridView.storyAttachment.getParentStory() == null) {
      return;
    }

		if (Objects.equal(photoGridView.storyAttachment.getParentStory().getId(), event.storyId) && photoGridView.postpostBadgeIcon.getVisibility() == View.VISIBLE)
		{
			photoGridView.postpostBadgeIcon.setVisibility(View.GONE);
			photoGridView.postpostTaggingUtil.dismissBadge(photoGridView.storyAttachment.getParentStory());
		}
	}

}
