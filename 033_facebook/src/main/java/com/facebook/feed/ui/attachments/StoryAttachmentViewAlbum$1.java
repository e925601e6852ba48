/*
 * Listens for page changes on the album pager. When the selection moves to a different index that
 * lies inside the attachment list, it caches the newly shown image under the story id and logs a
 * debug line for any page without a target. For sponsored stories only, it reports a swipe
 * analytics event. It reads and writes the album's package-visible fields directly and finishes by
 * moving the album's current index to the new page.
 */
package com.facebook.feed.ui.attachments;

import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.ui.images.cache.ImageCacheKey;

/* package */ class StoryAttachmentViewAlbum$1 extends ViewPager.SimpleOnPageChangeListener {
  final StoryAttachmentViewAlbum album;

  StoryAttachmentViewAlbum$1(StoryAttachmentViewAlbum storyAttachmentViewAlbum) {
    this.album = storyAttachmentViewAlbum;
  }

  @Override
  public void onPageSelected(int position) {
    // A null list counts as zero, so the range check below then rejects every position.
    int attachmentsSize = (album.attachments == null) ? 0 : album.attachments.size();
    // Ignores reselecting the same page and any index outside the list; with three attachments, a
    // change from 0 to 2 passes, while 0 to 0 does nothing and leaves currentIndex unchanged.
    if (position != album.currentIndex && album.currentIndex < attachmentsSize && position < attachmentsSize) {
      GraphQLStoryAttachment oldAttachment = album.attachments.get(album.currentIndex);
      GraphQLStoryAttachment newAttachment = album.attachments.get(position);
      GraphQLNode oldTarget = oldAttachment.getTarget();
      GraphQLNode newTarget = newAttachment.getTarget();

      // Remembers the shown image per story, which bindAttachments reads back to restore the
      // pager's starting image; nothing is cached when the story id is null.
      if (album.storyId != null && newAttachment.getMedia() != null && newAttachment.getMedia().getImage() != null &&
              newAttachment.getMedia().getImage().getUri() != null) {
        album.albumIndexCache.put(album.storyId, new ImageCacheKey(Uri.parse(newAttachment.getMedia().getImage().getUriString())));
      }

      String oldTargetId = (oldTarget != null) ? oldTarget.getId() : null;
      if (oldTarget == null) {
        BLog.debug(
            album.logTag, "Story subattachment %d has no target", album.currentIndex);
      }
      String newTargetId = (newTarget != null) ? newTarget.getId() : null;
      if (newTarget == null) {
        BLog.debug(
            album.logTag, "Story subattachment %d has no target", position);
      }
      if (album.isSponsored) {
        HoneyClientEvent event = album.analyticsEventBuilder.buildAlbumSwipeEvent(
                oldTargetId,
                newTargetId,
                album.isSponsored,
                album.trackingData,
                album.renderContext);
        TrackingNodes.addTrackingNodes(event, album.viewPager.getPageView(position));
        album.analyticsLogger.reportEvent(event);
      }
      // Updated last, so the swipe event above still uses the previous page as its source.
      album.currentIndex = position;
    }
  }
}
