/*
 * Parcelable set of arguments for launching the media gallery, built through
 * MediaGalleryLauncherParams$Builder or read back from a Parcel. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order. fetchImageParams and
 * deepLinkBinderConfig travel only in memory, so a copy read from a Parcel has them null. A null
 * media list passed to the main constructor is stored as an empty list.
 */
package com.facebook.photos.mediagallery.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.galleryutil.GalleryDeepLinkBinder$DeepLinkBinderConfig;
import com.facebook.photos.mediafetcher.constructionrule.MediaFetcherConstructionRule;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Parameters for launching the media gallery.
 */
public class MediaGalleryLauncherParams implements Parcelable {

  public final String startMediaId;
  public final MediaFetcherConstructionRule fetcherConstructionRule;
  /**
   * Not null after the main constructor, which swaps null for an empty list; the Parcel path
   * copies the list that writeToParcel wrote.
   */
  public final ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList;
  public final boolean useLazyLoad;
  public final PhotoLoggingConstants.FullscreenGallerySource gallerySource;

  @Nullable
  public final FetchImageParams fetchImageParams;

  /** The story the media belongs to, its cache id and tracking codes, for the gallery's logging. */
  @Nullable public final String storyId;
  @Nullable public final String cacheId;
  @Nullable public final String trackingCodes;
  /** Settings of the gallery's deep link binder; like fetchImageParams, not parcelled. */
  @Nullable public final GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkBinderConfig;
  public final boolean showBlingBar;

  /**
   * Package-private; the builder calls it. Only the fetcher rule is checked here, while the
   * gallery source is checked by the builder's build.
   */
  MediaGalleryLauncherParams(
      MediaFetcherConstructionRule mediaFetcherConstructionRule,
      @Nullable ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList,
      @Nullable String startDataId,
      @Nullable FetchImageParams fetchImageParams,
      boolean useLazyLoad,
      PhotoLoggingConstants.FullscreenGallerySource gallerySource,
      @Nullable String storyId,
      @Nullable String cacheId,
      @Nullable String trackingCodes,
      @Nullable GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkBinderConfig,
      boolean showBlingBar) {
    this.fetcherConstructionRule = Preconditions.checkNotNull(mediaFetcherConstructionRule);
    this.startMediaId = startDataId;
    this.mediaList = mediaList == null
        ? ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>of()
        : mediaList;
    this.fetchImageParams = fetchImageParams;
    this.useLazyLoad = useLazyLoad;
    this.gallerySource = gallerySource;
    this.storyId = storyId;
    this.cacheId = cacheId;
    this.trackingCodes = trackingCodes;
    this.deepLinkBinderConfig = deepLinkBinderConfig;
    this.showBlingBar = showBlingBar;
  }

  /**
   * Android rebuilds instances through this creator; createFromParcel defers to the Parcel
   * constructor, so a field added to writeToParcel must also be read there.
   */
  public static final Creator<MediaGalleryLauncherParams> CREATOR =
      new Creator<MediaGalleryLauncherParams>() {
        @Override
        public MediaGalleryLauncherParams createFromParcel(Parcel source) {
          return new MediaGalleryLauncherParams(source);
        }

        @Override
        public MediaGalleryLauncherParams[] newArray(int size) {
          return new MediaGalleryLauncherParams[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the Parcel constructor exactly. fetchImageParams and
    // deepLinkBinderConfig are not written.
    dest.writeParcelable(fetcherConstructionRule, flags);
    dest.writeList(mediaList);
    dest.writeString(startMediaId);
    // The flag goes out as a single byte, 1 for true and 0 for false, matching the non-zero test
    // on read.
    dest.writeByte(useLazyLoad ? (byte) 1 : 0);
    ParcelUtil.writeEnum(dest, gallerySource);
    dest.writeString(storyId);
    dest.writeString(cacheId);
    dest.writeString(trackingCodes);
    dest.writeByte(showBlingBar ? (byte) 1 : 0);
  }

  MediaGalleryLauncherParams(Parcel in) {
    this.fetcherConstructionRule =
        in.readParcelable(MediaGalleryLauncherParams.class.getClassLoader());
    this.mediaList =
        ImmutableList.copyOf(in.readArrayList(MediaGalleryLauncherParams.class.getClassLoader()));
    this.startMediaId = in.readString();
    // Never parcelled, so a copy that crossed a Parcel has no fetch image params even when the
    // sender set some.
    this.fetchImageParams = null;
    this.useLazyLoad = in.readByte() != 0;
    // Must be read with the same enum class and helper that writeToParcel used for this slot.
    this.gallerySource = ParcelUtil.readEnum(in, PhotoLoggingConstants.FullscreenGallerySource.class);
    this.storyId = in.readString();
    this.cacheId = in.readString();
    this.trackingCodes = in.readString();
    this.deepLinkBinderConfig = null;
    this.showBlingBar = in.readByte() != 0;
  }
}
