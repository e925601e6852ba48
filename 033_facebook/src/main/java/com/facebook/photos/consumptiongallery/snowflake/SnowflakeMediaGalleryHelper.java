/*
 * Opens the full-screen media gallery from a snowflake list. openGallery first replaces the photo
 * view controller's listener with a no-op. It then reads image fetch params from the tapped
 * photo's row and builds launcher params from the photo source or story. Finally it shows
 * MediaGalleryDialogFragment with an animation provider and a MediaGalleryListener, which syncs
 * fetched feedback and deletions back into the source. The event bus and launcher factory are
 * lazy, and each openGallery call gets its cache from the provider.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.content.Context;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.experiments.MediaGalleryExperimentManager;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.mediagallery.MediaGalleryDialogFragment;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.graphql.model.GraphQLPhoto$Builder;

public class SnowflakeMediaGalleryHelper {
    private MediaGalleryExperimentManager experimentManager;
    private Lazy<ConsumptionPhotoEventBus> eventBus;
    private Lazy<MediaGalleryLauncherParamsFactory> launcherParamsFactory;
    private Provider<ConsumptionPhotoCache> photoCacheProvider;

    private static SnowflakeMediaGalleryHelper createInstance(InjectorLike injector) {
        return new SnowflakeMediaGalleryHelper(MediaGalleryExperimentManager.getInstance(injector), MediaGalleryLauncherParamsFactory.getLazy(injector), ConsumptionPhotoEventBus.getLazyInstance(injector), ConsumptionPhotoCache.getProvider(injector));
    }

    /**
     * A new helper is built on every call; nothing is cached here.
     */
    public static SnowflakeMediaGalleryHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public SnowflakeMediaGalleryHelper(MediaGalleryExperimentManager experimentManager, Lazy<MediaGalleryLauncherParamsFactory> launcherParamsFactory, Lazy<ConsumptionPhotoEventBus> eventBus, Provider<ConsumptionPhotoCache> photoCacheProvider) {
        this.experimentManager = experimentManager;
        this.launcherParamsFactory = launcherParamsFactory;
        this.eventBus = eventBus;
        this.photoCacheProvider = photoCacheProvider;
    }

    public boolean isExperimentEnabled() {
        return this.experimentManager.isMediaGalleryEnabled();
    }

    /**
     * photoId must be a decimal long string, since it is parsed with Long.valueOf both here and in
     * the helpers.
     */
    public void openGallery(Context activityContext, ConsumptionPhotoSource source, PhotoViewController photoViewController, BetterListView listview, @Nullable GraphQLStoryAttachment storyAttachment, @Nullable GraphQLStory story, String photoId, PhotoLoggingConstants.FullscreenGallerySource fullscreenSource, boolean isAnimated) {
        photoViewController.setListener(new SnowflakeMediaGalleryHelper$1(this));
        // The tapped photo's row must have a view with a Snowphoto, because its fetch params are
        // read directly when the gallery is shown.
        ConsumptionSnowflakePhotoView snowflakePhotoView = (ConsumptionSnowflakePhotoView) listview.getViewForPosition(source.getIndexOfPhoto(Long.valueOf(photoId).longValue()));
        SnowflakeMediaGalleryHelper$MediaGalleryListener mediaGalleryListener = new SnowflakeMediaGalleryHelper$MediaGalleryListener(this, source, this.eventBus.get(), this.photoCacheProvider.get());
        // The gallery source, start media and fetch params are set on the builder after
        // createLauncherParams picks the base case, so they apply in all three cases.
        MediaGalleryDialogFragment.show(activityContext, createLauncherParams(storyAttachment, story, photoId, source).setGallerySource(fullscreenSource).setStartMediaId(photoId).setFetchImageParams(snowflakePhotoView.getSnowphoto().getFetchImageParams()).build(), createAnimationParamProvider(source, listview), mediaGalleryListener, photoViewController, isAnimated);
    }

    /**
     * Picks one of three cases. With no connection URL and no attachment, the gallery gets just
     * the tapped photo from the source. With a connection URL, it gets the connection plus every
     * photo in the source, and this wins even when an attachment exists. Otherwise it uses the
     * attachment. For example, a null URL with a non-null attachment goes to forAttachment.
     */
    private MediaGalleryLauncherParams$Builder createLauncherParams(@Nullable GraphQLStoryAttachment storyAttachment, @Nullable GraphQLStory story, String photoId, ConsumptionPhotoSource source) {
        MediaGalleryLauncherParams$Builder builder;
        String tahoeEntPlatformConnectionUrl = source.getConnectionUrl();
        if (tahoeEntPlatformConnectionUrl == null && storyAttachment == null) {
            builder = this.launcherParamsFactory.get().forPhotos(ImmutableList.of(toGraphQLPhoto(source.getPhotoById(Long.valueOf(photoId).longValue()))));
        } else if (tahoeEntPlatformConnectionUrl != null) {
            builder = this.launcherParamsFactory.get().createForConnection(tahoeEntPlatformConnectionUrl).setPhotos(toGraphQLPhotos(source));
        } else {
            builder = this.launcherParamsFactory.get().forAttachment(storyAttachment);
        }
        // The story id is null when no story was given.
        builder.setStoryId(story == null ? null : story.getId());
        return builder;
    }

    private AnimationParamProvider createAnimationParamProvider(ConsumptionPhotoSource source, BetterListView listview) {
        return new SnowflakeMediaGalleryHelper$2(this, source, listview);
    }

    private ImmutableList<GraphQLPhoto> toGraphQLPhotos(ConsumptionPhotoSource source) {
        ImmutableList.Builder<GraphQLPhoto> builder = ImmutableList.builder();
        // Indexes whose photo is null are skipped, so the list can be shorter than the count; a
        // count of 3 with index 1 null yields 2 photos.
        for (int i = 0; i < source.getPhotoCount(); i++) {
            ConsumptionPhoto consumptionPhoto = source.getPhotoAt(i);
            if (consumptionPhoto != null) {
                builder.add(toGraphQLPhoto(consumptionPhoto));
            }
        }
        return builder.build();
    }

    private GraphQLPhoto toGraphQLPhoto(ConsumptionPhoto localPhoto) {
        // Only the image URL, the preview size and the name (as the string id) are carried over
        // into the GraphQL photo.
        GraphQLImage image = new GraphQLImage$Builder().setUriString(localPhoto.getImageUrl()).setWidth(localPhoto.getPreviewWidth()).setHeight(localPhoto.getPreviewHeight()).build();
        return new GraphQLPhoto$Builder().setId(String.valueOf(localPhoto.getName())).setImage(image).build();
    }
}
