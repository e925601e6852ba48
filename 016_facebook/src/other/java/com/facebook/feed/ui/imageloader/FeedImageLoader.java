/*
 * Turns GraphQL media and images into FetchImageParams for feed rendering. The target size comes
 * from the image type through the cached StoryImageSizes. selectImage and selectImageForSize pick
 * the first rendition that meets that size, and buildParams computes the decoded dimensions, the
 * cache options and the list of alternative URIs. One instance is kept per Android context through
 * the context-scope property bag, or in a static field when the context has no bag. Sizes are read
 * once at construction, so refreshImageSizes must be called to pick up new values.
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
import com.facebook.ui.images.fetch.MultiSizeImageUris;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * FeedImageLoader is responsible for deciding what images to load and what the
 * various configurations should be for those images.
 */
@ContextScoped
public class FeedImageLoader {
  private final FeedRendererOptions rendererOptions;
  private final Provider<StoryImageSizes> imageSizesProvider;
  private final FetchImagePerfLogger perfLogger;
  private final PhotoGridProperties photoGridProperties;
  private final GraphQLImageHelper imageHelper;
  private final LegacyAngoraAttachmentUtil attachmentUtil;
  private final NoCropHelper noCropHelper;
  /**
   * Snapshot taken from imageSizesProvider and replaced only by refreshImageSizes; getImageSize
   * and the Share branch of selectImageForSize read it.
   */
  private StoryImageSizes imageSizes;

  public static FeedImageLoader getInstance(InjectorLike injector) {
    // Double-checked creation of the lock object; the field is volatile so that other threads see
    // it fully set.
    if (lock == null) {
      synchronized (FeedImageLoader.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    FeedImageLoader instance;
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the scope given by this byte for the lookup; the saved value is restored in finally
    // even when provisioning throws.
    byte wasScoped = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = scope.getPropertyBag(context);
      synchronized (lock) {
        // The lock object itself is the property-bag key, so each context's bag holds at most one
        // loader.
        if (propertyBag != null) instance = (FeedImageLoader) propertyBag.getProperty(lock);
        else instance = sInstance;
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) propertyBag.setProperty(lock, instance);
          else sInstance = instance;
        }
      }
    } finally {
      scopeSet.exitScope(wasScoped);
    }
    return instance;
  }

  private static volatile Object lock;
  private static FeedImageLoader sInstance;

  @Inject
  public FeedImageLoader(
    FeedRendererOptions rendererOptions,
    Provider<StoryImageSizes> imageSizesProvider,
    FetchImagePerfLogger perfLogger,
    PhotoGridProperties photoGridProperties,
    GraphQLImageHelper imageHelper,
    LegacyAngoraAttachmentUtil attachmentUtil,
    NoCropHelper noCropHelper
  ) {
    this.rendererOptions = rendererOptions;
    this.imageSizesProvider = imageSizesProvider;
    this.perfLogger = perfLogger;
    this.photoGridProperties = photoGridProperties;
    this.imageHelper = imageHelper;
    // Runs before attachmentUtil and noCropHelper are assigned; it needs only imageSizesProvider,
    // which is already set.
    refreshImageSizes();
    this.attachmentUtil = attachmentUtil;
    this.noCropHelper = noCropHelper;
  }

  public void refreshImageSizes() {
    imageSizes = imageSizesProvider.get();
  }

  /**
   * Maps each type to the small, medium or large size; types not listed, such as
   * MusicPreviewCover, get 0.
   */
  public int getImageSize(FeedImageLoader$FeedImageType imageType) {
    switch (imageType) {
      case AddFriend:
      case AvatarList:
      case CelebrationsProfilePic:
      case EgoItem:
      case CreativePagesYouMayLike:
      case ListViewEgoItem:
      case Survey:
      case ResearchPoll:
        return imageSizes.getSmallImageSize();
      case Photo:
      case Video:
      case ShareLargeImage:
      case CelebrationsCoverPhoto:
        return imageSizes.getLargeImageSize();
      case PremiumVideos:
        return imageSizes.getMediumImageSize();
      case Share:
        return imageSizes.getLargeImageSize();
      case Album:
        return imageSizes.getMediumImageSize();
      default:
        return 0;
    }
  }

  public int getSizeForType(FeedImageLoader$FeedImageType type) {
    return getImageSize(type);
  }

  public FetchImageParams getMediaParams(GraphQLMedia media, FeedImageLoader$FeedImageType type) {
    return getImageParams(selectImage(media, type), media, type);
  }

  /**
   * Returns image parameters for an attachment whose image layout is a type of photo grid
   */
  public FetchImageParams getAttachmentParams(
      GraphQLStoryAttachment attachment,
      GraphQLStoryAttachment topLevel) {
    // The grid cell size comes from photoGridProperties for this attachment within its top-level
    // attachment, and the image is chosen from the top-level media.
    int imageSize = photoGridProperties.getPhotoSize(attachment, topLevel);
    GraphQLImage image = selectImageForSize(topLevel.getMedia(), imageSize, FeedImageLoader$FeedImageType.Album);
    GraphQLMedia media = topLevel.getMedia();
    // If selection settled on the high or the full image while a medium one exists, the medium
    // image is used instead, so grid cells load the medium rendition in those cases.
    if (media.imageMedium != null &&
        (image == media.imageHigh || image == media.image)) {
      image = media.imageMedium;
    }
    return buildParams(
        image,
        topLevel.getMedia(),
        FeedImageLoader$FeedImageType.Album,
        imageSize);
  }

  public FetchImageParams getImageParams(GraphQLImage image, FeedImageLoader$FeedImageType type) {
    return getImageParams(image, null, type);
  }

  public FetchImageParams getImageParams(
      GraphQLImage image,
      @Nullable GraphQLMedia media,
      FeedImageLoader$FeedImageType type) {
    // -1 tells buildParams to derive the size from the type.
    return buildParams(image, media, type, -1);
  }

  public FetchImageParams buildParams(
      GraphQLImage image,
      @Nullable GraphQLMedia media,
      @Nullable FeedImageLoader$FeedImageType type,
      int size) {
    FetchImageParams.Builder builder = null;
    // Returns null when there is no image or when the renderer options turn image loading off.
    if (image == null || !rendererOptions.loadImages) {
      return null;
    }
    if (size == -1) {
      size = getImageSize(type);
    }
    int width = size;
    int height = size;

    boolean photoGridStyle = (type == FeedImageLoader$FeedImageType.Photo || type == FeedImageLoader$FeedImageType.Video
        || type == FeedImageLoader$FeedImageType.ShareLargeImage);
    if (photoGridStyle) {
      // Landscape images are scaled to the requested width; otherwise the no-crop helper
      // decides the height.
      if (image.height < image.width) {
        // Landscape example: a 2000x1000 image with size 500 gives a scale of 0.25 and a result of
        // 500x250. A size of 0, from a type without a size, would give a zero scale, so the image
        // keeps its own dimensions.
        float scale = (float)size / image.width;
        if (scale == 0 || Float.isNaN(scale)) {
          // Avoid a zero or undefined scale.
          scale = 1;
        }
        width = (int)(image.width * scale);
        height = (int)(image.height * scale);
      } else {
        // Portrait and square images keep the requested width, and the no-crop helper supplies the
        // height, also taking the media into account.
        height = noCropHelper.getNoCropHeight(media, size, image.width, image.height);
      }
    }

    ImageCacheKey.OptionsBuilder optionsBuilder = ImageCacheKey.Options.newBuilder();
    optionsBuilder.setSize(width, height);
    optionsBuilder.setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo);
    ImageCacheKey.Options options = new ImageCacheKey.Options(optionsBuilder);

    // A missing or empty URI is only logged; the params are still built with it.
    if (image.getUri() == null || Strings.isNullOrEmpty(image.getUri().toString())) {
      perfLogger.logEvent("UrlImageNullOrEmptyURI", false);
    }

    // Passes the media's renditions as alternatives and sets allowLowerResolution; with null media
    // there are no alternatives.
    builder = FetchImageParams.newBuilder(image.getUri(), getImageUris(media))
        .setAllowLowerResolution(true)
            .setOptions(options)
            .setProgressiveRendering(rendererOptions.progressiveRendering);
    return builder.build();
  }

  public static MultiSizeImageUris getImageUris(GraphQLMedia media) {
    if (media == null) {
      return null;
    }

    // Adds renditions from tiny to full, skipping any image without a URI string, each keyed by
    // its width.
    final MultiSizeImageUris.Builder sizes = new MultiSizeImageUris.Builder();
    addImageUri(media.imageTiny, sizes);
    addImageUri(media.imageLow, sizes);
    addImageUri(media.imageMedium, sizes);
    addImageUri(media.imageHigh, sizes);
    addImageUri(media.image, sizes);
    return sizes.build();
  }

  private static void addImageUri(GraphQLImage image, MultiSizeImageUris.Builder sizes) {
    if (image != null && image.uriString != null) {
      sizes.add(image.width, image.getUri());
    }
  }


  /**
   * Chooses the best image for a Media, given a FeedImageType.
   */
  public @Nullable GraphQLImage selectImage(GraphQLMedia media, FeedImageLoader$FeedImageType imageType) {
    return selectImageForSize(media, getImageSize(imageType), imageType);
  }

  /**
   * Chooses the best image for a Media, given the requested size.
   */
  public @Nullable GraphQLImage selectImageForSize(
      GraphQLMedia media,
      int requestedSize,
      @Nullable FeedImageLoader$FeedImageType feedImageType) {
    GraphQLImage image;

    if (media == null) {
      return null;
    } else {
      // Converts the requested size into the width threshold through the image helper.
      int scale = imageHelper.getScale(requestedSize);
      boolean square = false;
      // Share uses the large-aspect or the full image when the attachment util deems it large.
      // Otherwise it looks for a square image at least the small size, not the scaled size.
      if (feedImageType == FeedImageLoader$FeedImageType.Share) {
        if (AngoraShareAttachmentController.isLargeImage(media.imageLargeAspect, attachmentUtil)) {
          return media.imageLargeAspect;
        } else if (AngoraShareAttachmentController.isLargeImage(media.image, attachmentUtil)) {
          return media.image;
        } else {
          scale = imageSizes.getSmallImageSize();
          square = true;
        }
      } else if (feedImageType == FeedImageLoader$FeedImageType.MusicPreviewCover) {
        square = true;
      }
      if (square) {
        image = selectSquareImage(media, scale);
        // Both branches fall back to media.image when no rendition qualifies.
        if (image == null) {
          image = media.image;
        }
      } else {
        image = selectImageByWidth(media, scale);
        if (image == null) {
          // Fall back to the full image.
          image = media.image;
        }
      }
    }
    return image;
  }

  /**
   * Returns the smallest square image with at least the requested side length
   * in pixels, or null if there is none.
   */
  public @Nullable GraphQLImage selectSquareImage(GraphQLMedia media, int imageWidth) {
    // Checks low, medium and high in order and takes the first that is square and at least
    // imageWidth wide. For example, with low 100, medium 200 and high 400, a request for 150
    // returns medium.
    if ((media.squareImageLow != null) &&
        (media.squareImageLow.width >= imageWidth) &&
        (media.squareImageLow.width == media.squareImageLow.height)) {
      return media.squareImageLow;
    } else if ((media.squareImageMedium != null) &&
        (media.squareImageMedium.width >= imageWidth) &&
        (media.squareImageMedium.width == media.squareImageMedium.height)) {
      return media.squareImageMedium;
    } else if ((media.squareImageHigh != null) &&
        (media.squareImageHigh.width >= imageWidth) &&
        (media.squareImageHigh.width == media.squareImageHigh.height)) {
      return media.squareImageHigh;
    } else {
      return null;
    }
  }

  /**
   * Returns the smallest image with a width at least as large as requested,
   * or null if there is none.
   */
  public @Nullable GraphQLImage selectImageByWidth(GraphQLMedia media, int width) {
    // Checks tiny, low, medium and high in order and returns the first that is wide enough. The
    // full image is never considered here, which is why callers fall back to it.
    if ((media.imageTiny != null) && (media.imageTiny.width >= width)) {
      return media.imageTiny;
    } else if ((media.imageLow != null) && (media.imageLow.width >= width)) {
      return media.imageLow;
    } else if ((media.imageMedium != null) && (media.imageMedium.width >= width)) {
      return media.imageMedium;
    } else if ((media.imageHigh != null) && (media.imageHigh.width >= width)) {
      return media.imageHigh;
    } else {
      return null;
    }
  }

  private static FeedImageLoader createInstance(InjectorLike injector) {
    // The sizes are passed as a provider rather than a value so that refreshImageSizes can fetch
    // fresh sizes later.
    return new FeedImageLoader(FeedRendererOptions.getInstance(injector),
    injector.getProvider(StoryImageSizes.class),
    FetchImagePerfLogger.getInstance(injector),
    PhotoGridProperties.getInstance(injector),
    GraphQLImageHelper.getInstance(injector),
     (LegacyAngoraAttachmentUtil) LegacyAngoraAttachmentUtil.getInstance(injector),
     (NoCropHelper)NoCropHelper.getInstance(injector));
  }

}
