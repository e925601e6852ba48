/*
 * Turns feed media into image fetch requests. For a given FeedImageType it picks which size
 * variant of a GraphQLMedia to load and works out the target width and height. It then packs both
 * into FetchImageParams, together with a cache-key size and the list of the media's size variants.
 * Sizes come from a StoryImageSizes snapshot that refreshImageSizes takes from its provider, and
 * getImageSize and selectImage read that snapshot. getInstance keeps one loader per context. The
 * preloader in this package calls getImageForType and then buildImageParams, or
 * getAlbumImageParams for grid albums.
 */
package com.facebook.feed.ui.imageloader;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.ui.attachments.NoCropHelper;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.attachments.angora.controllers.AngoraShareAttachmentController;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.story.StoryImageSizes;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.FetchImagePerfLogger;
import com.facebook.ui.images.base.MultiSizeImageUris;
import com.facebook.ui.images.base.MultiSizeImageUris$Builder;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class FeedImageLoader {
  private final FetchImagePerfLogger perfLogger;
  private final FeedRendererOptions rendererOptions;
  private final GraphQLImageHelper imageHelper;
  private final LegacyAngoraAttachmentUtil angoraAttachmentUtil;
  private final NoCropHelper noCropHelper;

  private final Provider<StoryImageSizes> storyImageSizesProvider;

  private final PhotoGridProperties photoGridProperties;

  /**
   * Not final because refreshImageSizes replaces it with a fresh value from the provider without
   * building a new loader.
   */
  private StoryImageSizes storyImageSizes;

  // Context scope: one instance per context, or a shared fallback when there is no property bag.

  private static volatile Object scopeLock;
  /**
   * Instance shared by callers whose context has no property bag; it is read and written only
   * while holding scopeLock.
   */
  private static FeedImageLoader fallbackLoader;

  /**
   * Returns the loader for the injector's current context and creates it on first request. It
   * throws ProvisioningException when the injector thread stack has no context.
   */
  public static FeedImageLoader getInstance(InjectorLike injector) {
    // Double-checked creation of the lock; volatile makes the new object visible to other threads.
    // The same object is also the key under which each context's property bag stores its loader.
    if (scopeLock == null) {
      synchronized (FeedImageLoader.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 for the lookup; the finally block passes the returned byte back to exitScope
    // even when provisioning throws.
    byte s = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = scope.getPropertyBag(context);
      // Lookup and store run under one lock, so two threads cannot each create a loader for the
      // same context.
      synchronized (scopeLock) {
        Object object = (propertyBag != null) ? propertyBag.getProperty(scopeLock) : fallbackLoader;
        if (object == null) {
          object = create(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeLock, object);
          } else {
            fallbackLoader = (FeedImageLoader) object;
          }
        }
        return (FeedImageLoader) object;
      }
    } finally {
      scopeSet.exitScope(s);
    }
  }

  /**
   * StoryImageSizes is passed as a provider rather than a value, so refreshImageSizes can fetch a
   * new snapshot later.
   */
  private static FeedImageLoader create(InjectorLike injector) {
    return new FeedImageLoader(
        FeedRendererOptions.getInstance(injector),
        injector.getProvider(StoryImageSizes.class),
        FetchImagePerfLogger.getInstance(injector),
        PhotoGridProperties.getInstance(injector),
        GraphQLImageHelper.getInstance(injector),
        LegacyAngoraAttachmentUtil.getInstance(injector),
        NoCropHelper.getInstance(injector));
  }

  @Inject
  public FeedImageLoader(
      FeedRendererOptions rendererOptions,
      Provider<StoryImageSizes> storyImageSizesProvider,
      FetchImagePerfLogger perfLogger,
      PhotoGridProperties photoGridProperties,
      GraphQLImageHelper graphQLImageHelper,
      LegacyAngoraAttachmentUtil angoraAttachmentUtil,
      NoCropHelper noCropHelper) {
    this.rendererOptions = rendererOptions;
    this.storyImageSizesProvider = storyImageSizesProvider;
    this.perfLogger = perfLogger;
    this.photoGridProperties = photoGridProperties;
    this.imageHelper = graphQLImageHelper;
    // Runs before angoraAttachmentUtil and noCropHelper are assigned; it reads only
    // storyImageSizesProvider, which is already set.
    refreshImageSizes();
    this.angoraAttachmentUtil = angoraAttachmentUtil;
    this.noCropHelper = noCropHelper;
  }

  public void refreshImageSizes() {
    this.storyImageSizes = this.storyImageSizesProvider.get();
  }

  /**
   * Maps a type to one of three sizes from the current snapshot: album, photo or thumbnail.
   * MusicPreviewCover is the only type in no case, so it gets 0. The type must not be null,
   * because switching on null throws NullPointerException.
   */
  public int getImageSize(FeedImageType type) {
    int size = 0;
    switch (type) {
      case Album:
      case PremiumVideos:
        size = this.storyImageSizes.getAlbumImageSize();
        break;
      case Photo:
      case Video:
      case ShareLargeImage:
      case CelebrationsCoverPhoto:
        size = this.storyImageSizes.getPhotoImageSize();
        break;
      case Share:
        size = this.storyImageSizes.getPhotoImageSize();
        break;
      case AddFriend:
      case AvatarList:
      case CelebrationsProfilePic:
      case EgoItem:
      case CreativePagesYouMayLike:
      case ListViewEgoItem:
      case Survey:
      case ResearchPoll:
        size = this.storyImageSizes.getThumbnailImageSize();
        break;
    }
    return size;
  }

  public int getDefaultImageSize(FeedImageType type) {
    return getImageSize(type);
  }

  /**
   * Selects the variant for the type and sizes the request from the type; the result is null when
   * the selected variant is null or fetching is turned off.
   */
  public FetchImageParams getImageParams(GraphQLMedia media, FeedImageType type) {
    return buildImageParams(getImageForType(media, type), media, type);
  }

  /**
   * Get image params for a Feed Album cell
   */
  public FetchImageParams getAlbumImageParams(
      GraphQLStoryAttachment albumAttachment,
      GraphQLStoryAttachment photoAttachment) {
    // The grid cell size for this photo serves as both the minimum variant width and the request
    // size. For example, a 300 px cell yields a 300 x 300 request, since Album is not
    // dimension-adjusted.
    int orientation = this.photoGridProperties.getCellSize(albumAttachment, photoAttachment);
    GraphQLImage image = selectImage(photoAttachment.getMedia(), orientation, FeedImageType.Album);

    GraphQLMedia media = photoAttachment.getMedia();
    // When a medium variant exists, a selected high or full-size image is replaced by it, so grid
    // cells load the medium variant instead.
    if (media.getImageMedium() != null
        && (image == media.getImageHigh() || image == media.getImage())) {
      image = media.getImageMedium();
    }

    return buildImageParamsWithSize(image, photoAttachment.getMedia(), FeedImageType.Album, orientation);
  }

  public FetchImageParams getParamsForImage(GraphQLImage image, FeedImageType type) {
    return buildImageParams(image,  null, type);
  }

  public FetchImageParams buildImageParams(
      GraphQLImage image,
      @Nullable GraphQLMedia media,
      FeedImageType type) {
    // A size of -1 tells buildImageParamsWithSize to take the size from the type.
    return buildImageParamsWithSize(image, media, type, -1);
  }

  public FetchImageParams buildImageParamsWithSize(
      GraphQLImage image,
      @Nullable GraphQLMedia media,
      @Nullable FeedImageType type,
      int imageSizePx) {
    FetchImageParams imageParams = null;
    // Returns null when there is no image or when the renderer options turn fetching off.
    if (image != null && rendererOptions.fetchImagesEnabled) {
      // Width and height start equal: the explicit size, or the type's size when imageSizePx is
      // -1.
      int width = imageSizePx == -1 ? getImageSize(type) : imageSizePx;
      int height = width;

      // Only Photo, Video and ShareLargeImage follow the image's own proportions; every other type
      // is requested as a square.
      boolean adjustDimensions =
          type == FeedImageType.Photo || type == FeedImageType.Video ||
              type == FeedImageType.ShareLargeImage;

      if (adjustDimensions) {
        // Landscape images are scaled to the target width. For example, a target of 540 and a 1080
        // x 720 image give scale 0.5 and a 540 x 360 request. When the target and the image width
        // are both 0, the scale is NaN and is reset to 1.
        if (image.getHeight() < image.getWidth()) {
          float scale = ((float) width) / image.getWidth();
          // Keep the image's own dimensions when the ratio is zero or undefined
          if (scale == 0 || Float.isNaN(scale)) {
            scale = 1f;
          }
          width = (int) (image.getWidth() * scale);
          height = (int) (scale * image.getHeight());
        } else {
          // Square and portrait images keep the target width and take their height from
          // NoCropHelper, which also receives the media.
          height = this.noCropHelper.getNoCropHeight(media, width, image.getWidth(), image.getHeight());
        }
      }

      ImageCacheKey.OptionsBuilder optionsBuilder = ImageCacheKey.Options.newBuilder();
      optionsBuilder.setSize(width, height);
      optionsBuilder.setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo);

      ImageCacheKey.Options cacheKeyOptions = new ImageCacheKey.Options(optionsBuilder);

      // A null or empty URI is only logged; the params are still built with that URI.
      if (image.getUri() == null || Strings.isNullOrEmpty(image.getUri().toString())) {
        perfLogger.logEvent("UrlImageNullOrEmptyURI", false);
      }
      // Besides the chosen URI, the request carries every size variant of the media, or null when
      // media is null, as in getParamsForImage.
      imageParams = FetchImageParams
          .newBuilder(image.getUri(), getMultiSizeUris(media))
          .setIsFeedImage(true)
          .setOptions(cacheKeyOptions)
          .setImageFetchOption(rendererOptions.imageFetchOption)
          .build();
    }
    return imageParams;
  }

  /**
   * Adds the tiny, low, medium, high and full variants with their widths and skips any that are
   * null or lack a URI string. Null media gives null rather than an empty set.
   */
  public static MultiSizeImageUris getMultiSizeUris(GraphQLMedia media) {
    MultiSizeImageUris multiSizeUris;
    if (media == null) {
      multiSizeUris = null;
    } else {
      MultiSizeImageUris$Builder uriBuilder = new MultiSizeImageUris$Builder();
      addImageUri(media.getImageTiny(), uriBuilder);
      addImageUri(media.getImageLow(), uriBuilder);
      addImageUri(media.getImageMedium(), uriBuilder);
      addImageUri(media.getImageHigh(), uriBuilder);
      addImageUri(media.getImage(), uriBuilder);
      multiSizeUris = uriBuilder.build();
    }
    return multiSizeUris;
  }

  private static void addImageUri(GraphQLImage image, MultiSizeImageUris$Builder uriBuilder) {
    if (image != null && image.getUriString() != null) {
      uriBuilder.addUri(image.getWidth(), image.getUri());
    }
  }

  @Nullable
  public GraphQLImage getImageForType(GraphQLMedia media, FeedImageType type) {
    // The type's size becomes the minimum width; for example, a thumbnail type asks selectImage
    // for a variant at least as wide as the thumbnail size.
    return selectImage(media, getImageSize(type), type);
  }

  /**
   * Get an image of at least the given size for the given media element.
   */
  @Nullable
  public GraphQLImage selectImage(
      GraphQLMedia media,
      int size,
      @Nullable FeedImageType type) {
    // Null media yields null. Otherwise the full image is the last fallback, and it may itself be
    // null.
    if (media == null) {
      return null;
    }
    GraphQLImage graphQLImage;
    // The threshold is derived by the image helper from the requested size, rather than being the
    // size itself.
    int smallestAcceptableSize = this.imageHelper.getSmallestAcceptableSize(size);

    // For Share, the large-aspect image is preferred, then the full image, each only if the share
    // controller accepts it. If neither passes, the threshold becomes the thumbnail size.
    if (type == FeedImageType.Share) {
      if (AngoraShareAttachmentController.isShareImageValid(media.getImageLargeAspect(), this.angoraAttachmentUtil)) {
        return media.getImageLargeAspect();
      }
      if (AngoraShareAttachmentController.isShareImageValid(media.getImage(), this.angoraAttachmentUtil)) {
        return media.getImage();
      }
      smallestAcceptableSize = this.storyImageSizes.getThumbnailImageSize();
    }

    // Fall back to the default image when no candidate is large enough.
    boolean selectSquare =
        type == FeedImageType.MusicPreviewCover;

    // Only MusicPreviewCover takes the square path. Through getImageForType it arrives with size
    // 0, so its threshold is getSmallestAcceptableSize(0).
    if (selectSquare) {
      graphQLImage = getSquareImage(media, smallestAcceptableSize);
      if (graphQLImage == null) {
        graphQLImage = media.getImage();
      }
    } else {
      graphQLImage = getImageAtLeast(media, smallestAcceptableSize);
      if (graphQLImage == null) {
        graphQLImage = media.getImage();
      }
    }
    return graphQLImage;
  }

  @Nullable
  public GraphQLImage getSquareImage(GraphQLMedia media, int minimumDimension) {
    GraphQLImage result = null;

    if (media.getSquareImageLow() != null && media.getSquareImageLow().getWidth() >= minimumDimension &&
        media.getSquareImageLow().getWidth() == media.getSquareImageLow().getHeight()) {
      result = media.getSquareImageLow();
    } else {
      if (media.getSquareImageMedium() != null && media.getSquareImageMedium().getWidth() >= minimumDimension &&
          media.getSquareImageMedium().getWidth() == media.getSquareImageMedium().getHeight()) {
        result = media.getSquareImageMedium();
      } else {
        if (media.getSquareImageHigh() != null && media.getSquareImageHigh().getWidth() >= minimumDimension &&
            media.getSquareImageHigh().getWidth() == media.getSquareImageHigh().getHeight()) {
          result = media.getSquareImageHigh();
        }
      }
    }

    return result;
  }

  @Nullable
  public GraphQLImage getImageAtLeast(GraphQLMedia media, int minimumDimension) {
    GraphQLImage result = null;

    if (media.getImageTiny() != null && media.getImageTiny().getWidth() >= minimumDimension) {
      result = media.getImageTiny();
    } else {
      if (media.getImageLow() != null && media.getImageLow().getWidth() >= minimumDimension) {
        result = media.getImageLow();
      } else {
        if (media.getImageMedium() != null && media.getImageMedium().getWidth() >= minimumDimension) {
          result = media.getImageMedium();
        } else {
          if (media.getImageHigh() != null && media.getImageHigh().getWidth() >= minimumDimension) {
            result = media.getImageHigh();
          }
        }
      }
    }

    return result;
  }

  /**
   * What an image of a feed story is shown as; getImageSize picks its size by this.
   */
  public enum FeedImageType {
    Album,
    PremiumVideos,
    Photo,
    Video,
    Share,
    ShareLargeImage,
    MusicPreviewCover,
    AddFriend,
    AvatarList,
    CelebrationsCoverPhoto,
    CelebrationsProfilePic,
    EgoItem,
    CreativePagesYouMayLike,
    ListViewEgoItem,
    Survey,
    ResearchPoll
  }
}
