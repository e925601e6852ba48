/*
 * Keeps the snowflake's ConsumptionPhotoSource in step with the media gallery. Fetched metadata
 * refreshes the feedback and details of each photo already in the source. Delete events remove the
 * photo from both the source and the cache. It registers on the photo event bus when built and
 * unregisters once the fetcher reports CLOSED, so it only gets delete events between those two
 * points.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEventSubscriber;
import com.facebook.photos.mediafetcher.MediaFetcher$MediaFetcherListener;
import com.facebook.photos.mediafetcher.MediaFetcher$Status;
import com.google.common.collect.ImmutableList;

class SnowflakeMediaGalleryHelper$MediaGalleryListener extends ConsumptionPhotoEvents$DeletePhotoEventSubscriber implements MediaFetcher$MediaFetcherListener<PhotosMetadataGraphQLInterfaces$MediaMetadata> {
    final SnowflakeMediaGalleryHelper helper;
    private ConsumptionPhotoCache photoCache;
    private ConsumptionPhotoEventBus photoEventBus;
    private ConsumptionPhotoSource source;

    public SnowflakeMediaGalleryHelper$MediaGalleryListener(SnowflakeMediaGalleryHelper helper, ConsumptionPhotoSource source, ConsumptionPhotoEventBus photoEventBus, ConsumptionPhotoCache photoCache) {
        super();
        this.helper = helper;
        this.source = source;
        this.photoEventBus = photoEventBus;
        // Registration happens in the constructor, so each instance stays on the bus until
        // onStatusChanged sees CLOSED.
        this.photoEventBus.register(this);
        this.photoCache = photoCache;
    }

    @Override
    public void onMediaFetched(ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaMetaDatas) {
        for (PhotosMetadataGraphQLInterfaces$MediaMetadata metadata : mediaMetaDatas) {
            // Metadata ids are parsed as longs to match the source's keys; a non-numeric id throws
            // NumberFormatException.
            long photoId = Long.valueOf(metadata.getId()).longValue();
            Photo localPhoto = this.source.getPhotoById(photoId);
            PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback feedback = metadata.getFeedback();
            // Metadata for a photo that is not in the source, or that carries no feedback, is
            // skipped.
            if (!(localPhoto == null || feedback == null)) {
                // Missing likers or comments count as 0, while a missing owner or message is
                // passed on as null.
                this.source.updateFeedback(photoId, feedback.doesViewerLike(), feedback.getLikers() == null ? 0 : feedback.getLikers().getCount(), feedback.getComments() == null ? 0 : feedback.getComments().getCount(), metadata.getOwner() == null ? null : metadata.getOwner().getName(), metadata.getMessage() == null ? null : metadata.getMessage().getText());
                this.source.updateDetails(photoId, null, null, metadata.getPhoto().getDetails());
            }
        }
        // This runs only when the fetch returned no items at all; in that case the source is asked
        // to remove id -1.
        if (mediaMetaDatas.isEmpty()) {
            this.source.removePhoto(-1);
        }
    }

    @Override
    public void onStatusChanged(MediaFetcher$Status status) {
        if (status == MediaFetcher$Status.CLOSED) {
            // After CLOSED, later delete events on the bus no longer reach this source or cache.
            this.photoEventBus.unregister(this);
        }
    }

    @Override
    public void onEvent(ConsumptionPhotoEvents$DeletePhotoEvent event) {
        // Removing from both places stops the deleted photo from being served again by either the
        // list or the cache.
        this.source.removePhoto(event.photoId);
        this.photoCache.remove(event.photoId);
    }
}
