/*
 * Walks a feed unit and hands each image it will show to an image preprocessor: the actor's
 * profile picture, the images of non-local attachments, and recursively those of attached stories
 * and substories. The same walk serves two modes, set by the ImagePreprocessorChooser passed in.
 * prefetch uses the prefetcher chooser and collects the returned futures, while warm uses the
 * warmer chooser and drops them. Each attachment style maps to an image type that decides which
 * image is selected and how it is fetched. Both modes do nothing while perf testing is on.
 */
package com.facebook.feed.ui.imageloader;

import android.content.Context;
import android.net.Uri;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.ui.attachments.StoryAttachmentViewVideoFullScreenOnly;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FeedImagePreloader {
    /**
     * Scratch list replaced for each album attachment with subattachments; only the iteration
     * right after it is filled reads it.
     */
    private List<GraphQLStoryAttachment> subattachmentsToLoad;
    private final FeedImageLoader feedImageLoader;
    private final PhotoGridProperties photoGridProperties;
    private final FeedStoryUtil feedStoryUtil;
    private final AttachmentStyleUtil attachmentStyleUtil;
    private final AnalyticsTagContext analyticsTagContext;
    private final WarmerChooser warmerChooser;
    private final PrefetcherChooser prefetcherChooser;
    private final int profileImageSize;
    private final PerfTestConfig perfTestConfig;
    private final ImageCacheKey.Options profileImageOptions;

    @Inject
    public FeedImagePreloader(FeedImageLoader feedImageLoader, PhotoGridProperties photoGridProperties, FeedStoryUtil feedStoryUtil, @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil, @Assisted AnalyticsTagContext analyticsTagContext, @Assisted PipelineChooser pipelineChooser, WarmerChooserProvider warmerChooserProvider, PrefetcherChooserProvider prefetcherChooserProvider, Context context, PerfTestConfig perfTestConfig) {
        this.feedImageLoader = feedImageLoader;
        this.photoGridProperties = photoGridProperties;
        this.feedStoryUtil = feedStoryUtil;
        this.attachmentStyleUtil = attachmentStyleUtil;
        this.analyticsTagContext = analyticsTagContext;
        this.warmerChooser = warmerChooserProvider.create(pipelineChooser);
        this.prefetcherChooser = prefetcherChooserProvider.create(pipelineChooser);
        this.profileImageSize = context.getResources().getDimensionPixelSize(R.dimen.feed_profile_image_size);
        this.perfTestConfig = perfTestConfig;
        // Built once so every profile-picture request shares the same cache key options: a square
        // of profileImageSize pixels, downscaled with the non-power-of-two method.
        this.profileImageOptions = ImageCacheKey.Options.newBuilder().setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo).setSize(this.profileImageSize, this.profileImageSize).build();
    }

    /**
     * Returns the futures of all preprocess calls that returned one; the list is empty when perf
     * testing or when the unit is not a story.
     */
    public List<ListenableFuture<?>> prefetch(FeedUnit feedUnit) {
        List<ListenableFuture<?>> futures = Lists.newArrayList();
        if (!this.perfTestConfig.isPerfTesting()) {
            preprocessFeedUnit(feedUnit, this.prefetcherChooser, futures);
        }
        return futures;
    }

    public void warm(FeedUnit feedUnit) {
        if (!this.perfTestConfig.isPerfTesting()) {
            // A null list makes addFuture discard every future, so warming here does not wait on
            // or return any result.
            preprocessFeedUnit(feedUnit, this.warmerChooser, null);
        }
    }

    /**
     * Adds only when both the list and the future are non-null, so warm mode and preprocessors
     * that return null add nothing.
     */
    private void addFuture(@Nullable List<ListenableFuture<?>> list, @Nullable ListenableFuture<?> listenableFuture) {
        if (listenableFuture != null && list != null) {
            list.add(listenableFuture);
        }
    }

    private void preprocessFeedUnit(FeedUnit feedUnit, ImagePreprocessorChooser imagePreprocessorChooser, @Nullable List<ListenableFuture<?>> list) {
        ListenableFuture<?> future;
        int i = 0;
        // Feed units that are not a GraphQLStory are skipped entirely, in recursive calls as well.
        if (feedUnit instanceof GraphQLStory) {
            GraphQLStory graphQLStory = (GraphQLStory) feedUnit;
            GraphQLActor actor = graphQLStory.getActor();
            if (actor != null && actor.hasImageUri()) {
                // The profile picture always goes to the default preprocessor, whatever the
                // attachment styles are.
                future = imagePreprocessorChooser.getDefaultPreprocessor().preprocess(FetchImageParams.newBuilder(Uri.parse(actor.getProfileImage().uriString)).setCacheKeyOptions(this.profileImageOptions).build(), this.analyticsTagContext);
                addFuture(list, future);
            }
            if (graphQLStory.hasAttachments()) {
                for (int index = 0; index < graphQLStory.getAttachments().size(); index++) {
                    // Attachments whose media is local are skipped; only the others reach
                    // preprocessAttachment.
                    if (!((GraphQLStoryAttachment) graphQLStory.getAttachments().get(index)).isMediaLocal) {
                        preprocessAttachment((GraphQLStoryAttachment) graphQLStory.getAttachments().get(index), imagePreprocessorChooser, list);
                    }
                }
            }
            // Nested stories are only followed while the nesting stays shallow.
            if (graphQLStory.getAttachedStory() != null && this.feedStoryUtil.getNestingLevel(graphQLStory.getAttachedStory()) < 3) {
                preprocessFeedUnit(graphQLStory.getAttachedStory(), imagePreprocessorChooser, list);
            }
            // Substories are followed only while this story's own nesting level is below 3, so at
            // level 3 or deeper none are visited; each substory then repeats the whole walk.
            if (graphQLStory.hasSubstories() && this.feedStoryUtil.getNestingLevel(graphQLStory) < 3) {
                while (i < graphQLStory.getSubstories().size()) {
                    preprocessFeedUnit((FeedUnit) graphQLStory.getSubstories().get(i), imagePreprocessorChooser, list);
                    i++;
                }
            }
        }
    }

    private void preprocessAttachment(GraphQLStoryAttachment graphQLStoryAttachment, ImagePreprocessorChooser imagePreprocessorChooser, @Nullable List<ListenableFuture<?>> list) {
        int i = 0;
        FeedImageLoader.FeedImageType feedImageType;
        GraphQLStoryAttachmentStyle style = this.attachmentStyleUtil.getStyle(graphQLStoryAttachment);
        // Each listed style maps to a FeedImageType; ALBUM issues its own requests and returns,
        // and unlisted styles return without any request.
        switch (style) {
            case ALBUM:
                if (graphQLStoryAttachment.hasSubattachments()) {
                    // The grid decision sets both which subattachments load and how their fetch
                    // params are built below.
                    boolean useGrid = this.photoGridProperties.canShowGrid(graphQLStoryAttachment);
                    if (useGrid) {
                        this.subattachmentsToLoad = this.photoGridProperties.getGridSubattachments(graphQLStoryAttachment);
                    } else {
                        this.subattachmentsToLoad = Lists.newArrayList();
                        // Without a grid at most the first two subattachments load: 5
                        // subattachments give indexes 0 and 1, and a single one gives just index
                        // 0.
                        int min = Math.min(graphQLStoryAttachment.subattachments.size(), 2);
                        while (i < min) {
                            this.subattachmentsToLoad.add(graphQLStoryAttachment.subattachments.get(i));
                            i++;
                        }
                    }
                    Iterator it = this.subattachmentsToLoad.iterator();
                    while (it.hasNext()) {
                        GraphQLStoryAttachment subattachment = (GraphQLStoryAttachment) it.next();
                        // Grid items take params built from the parent and child together;
                        // non-grid items take the child's media as the Album type.
                        FetchImageParams attachmentParams = useGrid ? this.feedImageLoader.getAttachmentParams(graphQLStoryAttachment, subattachment) : this.feedImageLoader.getMediaParams(subattachment.media, FeedImageLoader.FeedImageType.Album);
                        addFuture(list, imagePreprocessorChooser.getPreprocessor(style).preprocess(attachmentParams, this.analyticsTagContext));
                    }
                    return;
                }
                return;
            case SHARE:
                // The checks run in this order, so a full-screen video share is typed Video even
                // if it also has an add-friend action link.
                if (StoryAttachmentViewVideoFullScreenOnly.isFullScreenVideo(graphQLStoryAttachment)) {
                    feedImageType = FeedImageLoader.FeedImageType.Video;
                    break;
                } else if (graphQLStoryAttachment.hasActionLinkOfType(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.AddFriendActionLink})) {
                    feedImageType = FeedImageLoader.FeedImageType.AddFriend;
                    break;
                } else {
                    feedImageType = FeedImageLoader.FeedImageType.Share;
                    break;
                }
            case SHARE_LARGE_IMAGE:
                feedImageType = FeedImageLoader.FeedImageType.ShareLargeImage;
                break;
            case PHOTO:
                feedImageType = FeedImageLoader.FeedImageType.Photo;
                break;
            case AVATAR_LIST:
                feedImageType = FeedImageLoader.FeedImageType.AvatarList;
                break;
            default:
                return;
        }
        // Shared tail for all non-album styles: pick one image of the media for the chosen type
        // and build the fetch params from it.
        GraphQLImage selectImage = this.feedImageLoader.selectImage(graphQLStoryAttachment.media, feedImageType);
        ListenableFuture listenableFuture;
        if (selectImage != null) {
            listenableFuture = imagePreprocessorChooser.getPreprocessor(style).preprocess(this.feedImageLoader.getImageParams(selectImage, graphQLStoryAttachment.media, feedImageType), this.analyticsTagContext);
        } else {
            // No selectable image means no request and no future for this attachment.
            return;
        }
        addFuture(list, listenableFuture);
    }
}
