/*
 * Collects the settings for opening the media gallery and turns them into a
 * MediaGalleryLauncherParams. The fetcher construction rule is fixed when the builder is made,
 * each setter returns the builder for chaining, and build hands every field to the params
 * constructor. Some setters have order rules: the media list and the start id are meant to be set
 * once, the fetch image params only after the start id, and build fails unless a gallery source
 * was set.
 */
package com.facebook.photos.mediagallery.launcher;

import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.galleryutil.GalleryDeepLinkBinder$DeepLinkBinderConfig;
import com.facebook.photos.mediafetcher.constructionrule.MediaFetcherConstructionRule;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class MediaGalleryLauncherParams$Builder {

  private String startMediaId;
  private MediaFetcherConstructionRule fetcherConstructionRule;
  private ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList;
  private FetchImageParams fetchImageParams;
  private boolean useLazyLoad = false;
  private String storyId;
  private String cacheId;
  private String trackingCodes;
  private GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkBinderConfig;
  private boolean showBlingBar = false;
  private PhotoLoggingConstants.FullscreenGallerySource gallerySource = null;

  /* package */ MediaGalleryLauncherParams$Builder(MediaFetcherConstructionRule mediaFetcherConstructionRule) {
    // Package-private, so builders come from code in this package such as
    // MediaGalleryLauncherParamsFactory; a null rule fails here rather than at build time.
    this.fetcherConstructionRule = Preconditions.checkNotNull(mediaFetcherConstructionRule);
  }

  public MediaGalleryLauncherParams$Builder setGallerySource(PhotoLoggingConstants.FullscreenGallerySource source) {
    this.gallerySource = Preconditions.checkNotNull(source);
    return this;
  }

  public MediaGalleryLauncherParams$Builder setMediaList(
      ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList) {
    // A second call throws IllegalStateException once a non-null list is stored. setPhotos and the
    // factory methods that preload a list count as that first call.
    Preconditions.checkState(this.mediaList == null, "Multiple sources set");
    this.mediaList = mediaList;
    return this;
  }

  /** The media list made of the given photos, in list order; see setMediaList. */
  public MediaGalleryLauncherParams$Builder setPhotos(ImmutableList<GraphQLPhoto> photos) {
    ImmutableList.Builder<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = ImmutableList.builder();
    for (GraphQLPhoto photo : photos) {
      mediaList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(photo.asMedia()));
    }
    // Delegating keeps the once-only check of setMediaList in force for photo lists too.
    return setMediaList(mediaList.build());
  }

  public MediaGalleryLauncherParams$Builder setStartMediaId(String startDataId) {
    // Same once-only rule as the media list; it also has to run before setFetchImageParams.
    Preconditions.checkState(this.startMediaId == null, "Multiple start id's set");
    this.startMediaId = startDataId;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setFetchImageParams(FetchImageParams fetchImageParams) {
    // Order matters: calling this before setStartMediaId throws a NullPointerException with this
    // message, even when fetchImageParams itself is null.
    Preconditions.checkNotNull(startMediaId, "StartMediaId must be set in order to use this feature");
    this.fetchImageParams = fetchImageParams;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setUseLazyLoad(boolean useLazyLoad) {
    this.useLazyLoad = useLazyLoad;
    return this;
  }


  public MediaGalleryLauncherParams$Builder setStoryId(String storyId) {
    this.storyId = storyId;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setCacheId(String cacheId) {
    this.cacheId = cacheId;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setTrackingCodes(String trackingCodes) {
    this.trackingCodes = trackingCodes;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setDeepLinkBinderConfig(
      GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkBinderConfig) {
    this.deepLinkBinderConfig = deepLinkBinderConfig;
    return this;
  }

  public MediaGalleryLauncherParams$Builder setShowBlingBar(boolean showBlingBar) {
    this.showBlingBar = showBlingBar;
    return this;
  }

  public MediaGalleryLauncherParams build() {
    Preconditions.checkNotNull(fetcherConstructionRule, "no source specified");
    // The constructor already rejected a null rule, so only a missing gallery source can stop the
    // build here. A media list that was never set is still null and becomes an empty list in the
    // params constructor.
    Preconditions.checkNotNull(gallerySource, "must set gallery source");

    return new MediaGalleryLauncherParams(
        fetcherConstructionRule,
        mediaList,
        startMediaId,
        fetchImageParams,
        useLazyLoad,
        gallerySource,
        storyId,
        cacheId,
        trackingCodes,
        deepLinkBinderConfig,
        showBlingBar);
  }
}
