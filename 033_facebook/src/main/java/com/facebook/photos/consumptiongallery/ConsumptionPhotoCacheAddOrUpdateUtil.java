/*
 * Merges photo data into the shared ConsumptionPhotoCache. Each public addOrUpdate reduces its
 * input, either a GraphQL story attachment or a raw URI, size and coordinates, to one private
 * addOrUpdate. That method looks the photo up by numeric ID, creates and caches it if missing,
 * then writes image, caption, feedback, coordinates and thumbnail fields onto the cached object.
 * Some fields are always overwritten and others only under conditions, so repeated calls keep the
 * first caption and pre-view feedback. getInstance lazily builds the singleton around the cache's
 * own singleton.
 */
package com.facebook.photos.consumptiongallery;

import android.graphics.PointF;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLVect2;
import com.facebook.graphql.model.GraphQLVect2$Builder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsumptionPhotoCacheAddOrUpdateUtil {
    private static ConsumptionPhotoCacheAddOrUpdateUtil instance;
    private final ConsumptionPhotoCache photoCache;

    private static ConsumptionPhotoCacheAddOrUpdateUtil createInstance(InjectorLike injector) {
        // Uses the cache's getInstance with the same injector, so this utility writes into the one
        // shared cache.
        return new ConsumptionPhotoCacheAddOrUpdateUtil(ConsumptionPhotoCache.getInstance(injector));
    }

    @Inject
    public ConsumptionPhotoCacheAddOrUpdateUtil(ConsumptionPhotoCache photoCache) {
        this.photoCache = photoCache;
    }

    public static ConsumptionPhotoCacheAddOrUpdateUtil getInstance(@Nullable InjectorLike injector) {
        synchronized (ConsumptionPhotoCacheAddOrUpdateUtil.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte prevScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(prevScope);
                }
            }
        }
        return instance;
    }

    public void addOrUpdate(GraphQLStoryAttachment attachment, String thumbnailUri, int thumbnailWidth, int thumbnailHeight) {
        // Same as the five-argument form with no ready-made thumbnail params, which clears any
        // earlier ones.
        addOrUpdate(attachment, thumbnailUri, thumbnailWidth, thumbnailHeight, null);
    }

    public void addOrUpdate(GraphQLStoryAttachment attachment, String thumbnailUri, int thumbnailWidth, int thumbnailHeight, FetchImageParams thumbnailImageParams) {
        // attachment.getMedia() must be non-null, as it is read several times. The large-aspect
        // image is preferred over the plain image, the caption comes from the attachment
        // description, and the ID comes from the media.
        addOrUpdate(attachment.getMedia().getId(), attachment.getDescription(), attachment.getMedia().getImageLargeAspect() != null ? attachment.getMedia().getImageLargeAspect() : attachment.getMedia().getImage(), attachment.getMedia().getFeedback(), coordinatesOf(attachment.getMedia()), thumbnailUri, thumbnailWidth, thumbnailHeight, thumbnailImageParams);
    }

    /** The media's place (from its creation story) as latitude X, longitude Y; null without one. */
    @Nullable
    private static GraphQLVect2 coordinatesOf(com.facebook.graphql.model.GraphQLMedia media) {
        // Any missing link in media, creation story, place or location yields null, which leaves
        // the photo's existing coordinates untouched.
        if (media.getCreationStory() == null || media.getCreationStory().getPlace() == null || media.getCreationStory().getPlace().getLocation() == null) {
            return null;
        }
        com.facebook.graphql.model.GraphQLLocation location = media.getCreationStory().getPlace().getLocation();
        return new GraphQLVect2$Builder().setX(location.getLatitude()).setY(location.getLongitude()).build();
    }

    public void addOrUpdate(String id, String imageUri, int imageWidth, int imageHeight, double latitude, double longitude, String thumbnailUri, int thumbnailWidth, int thumbnailHeight) {
        // Builds an image from the raw URI and size; no caption or feedback is passed, so existing
        // ones stay, and coordinates are always set from the two doubles.
        addOrUpdate(id, null, new GraphQLImage$Builder().setUriString(imageUri).setWidth(imageWidth).setHeight(imageHeight).build(), null, new GraphQLVect2$Builder().setX(latitude).setY(longitude).build(), thumbnailUri, thumbnailWidth, thumbnailHeight, null);
    }

    private void addOrUpdate(String id, GraphQLTextWithEntities caption, GraphQLImage image, GraphQLFeedback feedback, GraphQLVect2 coords, String thumbnailUri, int thumbnailWidth, int thumbnailHeight, FetchImageParams thumbnailImageParams) {
        // The ID must parse as a long; anything else makes parseLong throw NumberFormatException
        // before the cache is touched.
        long photoId = Long.parseLong(id);
        ConsumptionPhoto consumptionPhoto = this.photoCache.getPhoto(photoId);
        if (consumptionPhoto == null) {
            consumptionPhoto = new ConsumptionPhoto(photoId);
            // Cached before its fields are set; the writes below go to this same object, so later
            // getPhoto calls see them.
            this.photoCache.put(consumptionPhoto);
        }
        // Image URL and preview size are overwritten on every call; for example, a 960x720 image
        // sets previewWidth 960 and previewHeight 720.
        consumptionPhoto.setImageUrl(image.getUriString());
        consumptionPhoto.setPreviewWidth(image.getWidth());
        consumptionPhoto.setPreviewHeight(image.getHeight());
        // A caption already present is kept, so repeated calls do not replace the first one that
        // was set.
        if (!consumptionPhoto.hasCaption() && caption != null) {
            consumptionPhoto.setCaption(caption.getText());
        }
        // Feedback counts are only taken for photos that have not been viewed yet.
        if (feedback != null && feedback.getLikers() != null && !consumptionPhoto.isViewed()) {
            consumptionPhoto.setLikeCount(feedback.getLikers().getCount());
            consumptionPhoto.setCommentCount(feedback.getCommentCount());
            consumptionPhoto.setLiked(feedback.getDoesViewerLike());
            consumptionPhoto.setCommented(feedback.getHasViewerCommentedRecently());
            // Marked shared only when the reshare count is above zero; a null reshares object
            // counts as not shared.
            consumptionPhoto.setShared((feedback.getReshares() != null && feedback.getReshares().getCount() > 0));
        }
        // Without coordinates the earlier value is kept, not cleared.
        if (coords != null) {
            consumptionPhoto.setCoordinates(new PointF((float) coords.getX(), (float) coords.getY()));
        }
        // Thumbnail fields are always overwritten. Passing null params clears earlier ones, so
        // getImageParams(THUMBNAIL) rebuilds from width and height.
        consumptionPhoto.setThumbnailUrl(thumbnailUri);
        consumptionPhoto.setWidth(thumbnailWidth);
        consumptionPhoto.setHeight(thumbnailHeight);
        consumptionPhoto.setImageParams(thumbnailImageParams);
    }
}
