/*
 * Turns a quick promotion creative's image description into image fetch parameters, and uses them
 * to show, bind or prefetch the image. getImageParameters picks the animated or static image.
 * getFetchImageParams turns it into a URI, an image type and a size that scaleToDensity shrinks
 * for the screen and getMaxWidth and getMaxHeight clamp to the creative's template. fetchImage,
 * bindImage and prefetchImages all start from those params; bindImage also attaches a listener
 * that loops animations and falls back to the static image on failure. One instance is shared
 * through a lazily built, lock-guarded static field.
 */
package com.facebook.quickpromotion.asset;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.Creative;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ImageParameters;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.TemplateType;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.ImageCacheReader;
import com.facebook.widget.images.ImagePrefetcher;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuickPromotionImageFetcher {

  private final ImageCacheReader imageCacheReader;
  private final ImagePrefetcher imagePrefetcher;
  private final Resources resources;

  /**
   * Set by the first getInstance call that has an injector, and never replaced; read and written
   * only under the class lock.
   */
  private static QuickPromotionImageFetcher instance;

  /**
   * Resources come from the application injector; the other two collaborators come from the
   * injector passed in, which getInstance also makes the application injector.
   */
  private static QuickPromotionImageFetcher createInstance(InjectorLike injector) {
    return new QuickPromotionImageFetcher(
        ImageCacheReader.getInstance(injector),
        ImagePrefetcher.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector.getApplicationInjector()));
  }

  /**
   * Builds on the first call with a non-null injector; a null injector before that gets null back,
   * and later calls ignore the injector they pass.
   */
  public static QuickPromotionImageFetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (QuickPromotionImageFetcher.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The thread's scope is saved here and restored in the outer finally, even if building
        // throws.
        byte savedScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The singleton scope is left in the inner finally, before the saved scope is restored.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Built from the application injector rather than the caller's, so the shared instance
            // does not depend on whichever injector asked first.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
      return instance;
    }
  }

  @Inject
  public QuickPromotionImageFetcher(
      final ImageCacheReader imageCacheReader,
      final ImagePrefetcher imagePrefetcher,
      final Resources resources) {
    this.imageCacheReader = imageCacheReader;
    this.imagePrefetcher = imagePrefetcher;
    this.resources = resources;
  }

  /**
   * Keys are creative positions, and creatives without a usable image are skipped, so keys can
   * have gaps: three creatives with none on the middle one give keys 0 and 2.
   */
  public Map<Integer, FetchImageParams> getImageParamsByIndex(final QuickPromotionDefinition definition) {
    ImmutableMap.Builder<Integer, FetchImageParams> builder = ImmutableMap.builder();
    ImmutableList<QuickPromotionDefinition.Creative> creatives = definition.getCreatives();
    for (int i = 0; i < creatives.size(); i++) {
      FetchImageParams imageParams =
          getFetchImageParams(creatives.get(i), QuickPromotionImageFetcher$ImageType.ANY);
      if (imageParams != null) {
        builder.put(i, imageParams);
      }
    }
    return builder.build();
  }

  @Nullable
  public FetchImageParams getFetchImageParams(
      final QuickPromotionDefinition.Creative creative,
      final QuickPromotionImageFetcher$ImageType imageType) {
    QuickPromotionDefinition.ImageParameters params = getImageParameters(creative, imageType);
    if (params == null) {
      return null;
    }
    // The app's image options carry no background color, so an animated image is decoded like
    // a still one.
    ImageCacheKey.OptionsBuilder builder = ImageCacheKey.Options.newBuilder();
    // The type is chosen by object identity: only the creative's own animatedImageParams instance
    // is fetched as ANIMATED, so a STATIC request gives BITMAP unless imageParams is that very
    // object.
    FetchImageParams.Builder imageParamsBuilder = FetchImageParams.newBuilder(Uri.parse(params.uri))
        .setImageType(params == creative.animatedImageParams
            ? ImageCacheKey.ImageType.ANIMATED
            : ImageCacheKey.ImageType.BITMAP);
    // The options size is the density-scaled, template-clamped size, which bindImage also uses as
    // the view's maximum width and height.
    return imageParamsBuilder
        .setOptions(builder.setSize(getImageWidth(params, creative), getImageHeight(params, creative)).build())
        .build();
  }

  /**
   * The creative's image of the requested type that has a non-empty URI, or null. ANY prefers the
   * animated image and falls back to the static one.
   */
  @Nullable
  public static QuickPromotionDefinition.ImageParameters getImageParameters(
      final QuickPromotionDefinition.Creative creative,
      final QuickPromotionImageFetcher$ImageType imageType) {
    // STATIC skips the first branch and ANIMATED skips the second, so each returns only its own
    // kind; null params or a null or empty URI count as absent.
    if (imageType != QuickPromotionImageFetcher$ImageType.STATIC &&
        creative.animatedImageParams != null &&
        !TextUtils.isEmpty(creative.animatedImageParams.uri)) {
      return creative.animatedImageParams;
    } else if (imageType != QuickPromotionImageFetcher$ImageType.ANIMATED &&
        creative.imageParams != null &&
        !TextUtils.isEmpty(creative.imageParams.uri)) {
      return creative.imageParams;
    }
    return null;
  }

  /**
   * The width the image is shown at: scaled to the screen's density and clamped to the
   * template's limit.
   */
  public int getImageWidth(
      final QuickPromotionDefinition.ImageParameters params,
      final QuickPromotionDefinition.Creative creative) {
    // Scaling comes before clamping, so the template limit applies to the already scaled width.
    int imageWidth = scaleToDensity(params.width, params.scale);
    final QuickPromotionDefinition.TemplateType type = creative.template;
    // This check must precede getMaxWidth, whose switch throws on a null template; null and
    // UNKNOWN get no limit.
    if (type != null && type != QuickPromotionDefinition.TemplateType.UNKNOWN) {
      final int maxWidth = getMaxWidth(type);
      // -1 means the template has no width limit; otherwise a scaled width of 800 against a limit
      // of 600 gives 600.
      if (maxWidth != -1) {
        imageWidth = Math.min(imageWidth, maxWidth);
      }
    }
    return imageWidth;
  }

  /**
   * The height the image is shown at, like {@link #getImageWidth}.
   */
  public int getImageHeight(
      final QuickPromotionDefinition.ImageParameters params,
      final QuickPromotionDefinition.Creative creative) {
    int imageHeight = scaleToDensity(params.height, params.scale);
    final QuickPromotionDefinition.TemplateType type = creative.template;
    // The width and height limits cover different templates, so one side can be clamped while the
    // other is not.
    if (type != null && type != QuickPromotionDefinition.TemplateType.UNKNOWN) {
      final int maxHeight = getMaxHeight(type);
      if (maxHeight != -1) {
        imageHeight = Math.min(imageHeight, maxHeight);
      }
    }
    return imageHeight;
  }

  /**
   * Shrinks a size made for a denser screen and never enlarges it; a scale of 0 or less means no
   * scaling. For example, width 300 at scale 3 on density 2 gives 300 * 2/3 + 0.5 = 200.5,
   * truncated to 200.
   */
  private static int scaleToDensity(int size, float scale) {
    // Uses the system resources' display density, not the injected resources field.
    final float density = Resources.getSystem().getDisplayMetrics().density;
    // On a screen at or above the scale's density, such as scale 2 on density 3, the size comes
    // back unchanged.
    if (scale > 0 && density < scale) {
      // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel.
      return (int) (size * (density / scale) + 0.5);
    }
    return size;
  }

  /**
   * Shows the creative's image (the animated one when there is one) in the view; the listener is
   * told when it is set. Returns false and leaves the view alone when no usable image exists.
   */
  public boolean fetchImage(
      final SimpleDrawableHierarchyView view,
      final QuickPromotionDefinition.Creative creative,
      final CallerContext callerContext,
      @Nullable final ControllerListener controllerListener) {
    final FetchImageParams params = getFetchImageParams(creative, QuickPromotionImageFetcher$ImageType.ANY);
    if (params == null) {
      return false;
    }
    // The view's current controller goes in as the old one, and a null listener is passed through
    // unchanged.
    view.setController(FbDraweeControllerBuilder.getInstance(FbInjector.get(view.getContext()))
        .reset()
        .setCallerContext(callerContext)
        .setImageParams(params)
        .setOldController(view.getController())
        .setControllerListener(controllerListener)
        .build());
    return true;
  }

  /**
   * Describes the image view by the static image's name, even when the animated image is shown.
   */
  public static void configureImageView(
      final QuickPromotionDefinition.Creative creative, final SimpleDrawableHierarchyView view) {
    // Null params, or a null or empty name, leave any earlier description on the view as it was.
    QuickPromotionDefinition.ImageParameters imageParams = creative.imageParams;
    if (imageParams != null && !Strings.isNullOrEmpty(imageParams.name)) {
      view.setContentDescription(imageParams.name);
    }
  }

  public boolean bindDefinitionImage(final UrlImage image, final QuickPromotionDefinition definition) {
    // Only the definition's primary creative is bound; its other creatives are left out.
    return bindImage(image, definition.getPrimaryCreative());
  }

  /**
   * Returns false without touching the image when no creative image has a non-empty URI.
   */
  public boolean bindImage(final UrlImage image, final QuickPromotionDefinition.Creative creative) {
    final FetchImageParams params = getFetchImageParams(creative, QuickPromotionImageFetcher$ImageType.ANY);
    if (params == null) {
      return false;
    }

    // The listener holds this image and creative, so a failed animated download can swap in the
    // static image and a loaded animated bitmap gets a looping animator.
    image.setOnImageDownloadListener(new QuickPromotionImageFetcher$1(this, image, creative));

    image.setImageParams(params);
    image.setProgressBarMode(UrlImage.ProgressBarMode.PROGRESS_BAR_INDETERMINATE_WITH_PLACEHOLDER);
    // Constant-first equals returns false for a null template, which then gets CENTER_INSIDE.
    if (QuickPromotionDefinition.TemplateType.MESSENGER_CARD.equals(creative.template)) {
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
    final ImageView imageView = image.getImageView();
    // Caps the view at the same scaled, clamped size the image was requested at.
    imageView.setMaxHeight(params.getOptions().height);
    imageView.setMaxWidth(params.getOptions().width);

    // Same content-description rule as configureImageView, applied to the UrlImage; only the
    // static image's name is used.
    QuickPromotionDefinition.ImageParameters imageParams = creative.imageParams;
    if (imageParams != null &&
        !Strings.isNullOrEmpty(imageParams.name)) {
      image.setContentDescription(imageParams.name);
    }
    return true;
  }

  /**
   * CARD has a height limit only and MESSENGER_CARD_NO_BADGE a width limit only; any template not
   * listed gets -1, meaning no limit.
   */
  private int getMaxWidth(final QuickPromotionDefinition.TemplateType type) {
    switch (type) {
      case STANDARD_MEGAPHONE:
        return resources.getDimensionPixelSize(R.dimen.qp_megaphone_standard_image_max_width);
      case DIVEBAR_HEADER_MEDIUM:
        return resources.getDimensionPixelSize(R.dimen.qp_divebar_medium_image_max_width);
      case MESSENGER_CARD:
        return resources.getDimensionPixelSize(R.dimen.qp_messenger_dialog_card_image_max_width);
      case MESSENGER_CARD_NO_BADGE:
        return resources.getDimensionPixelSize(R.dimen.qp_messenger_dialog_card_no_badge_image_max_width);
      case INTERSTITIAL_1_BUTTON_X:
      case INTERSTITIAL_2_BUTTON:
      case ANDROID_MESSAGES_INTERSTITIAL_2_BUTTON:
        return resources.getDimensionPixelSize(R.dimen.qp_interstitial_image_max_width);
    }
    return -1;
  }

  /**
   * MESSENGER_CARD shares CARD's dialog-card height limit, and the three interstitial templates
   * share one limit.
   */
  private int getMaxHeight(final QuickPromotionDefinition.TemplateType type) {
    switch (type) {
      case STANDARD_MEGAPHONE:
        return resources.getDimensionPixelSize(R.dimen.qp_megaphone_standard_image_max_height);
      case DIVEBAR_HEADER_MEDIUM:
        return resources.getDimensionPixelSize(R.dimen.qp_divebar_medium_image_max_height);
      case CARD:
      case MESSENGER_CARD:
        return resources.getDimensionPixelSize(R.dimen.qp_dialog_card_image_max_height);
      case INTERSTITIAL_1_BUTTON_X:
      case INTERSTITIAL_2_BUTTON:
      case ANDROID_MESSAGES_INTERSTITIAL_2_BUTTON:
        return resources.getDimensionPixelSize(R.dimen.qp_interstitial_image_max_height);
    }
    return -1;
  }

  public boolean isCached(final FetchImageParams params) {
    return imageCacheReader.isInCache(params);
  }

  public void prefetchImages(final QuickPromotionDefinition definition) {
    // Each creative with a usable image is prefetched, preferring the animated one, and each call
    // gets a new tag context marked as a quick promotion interstitial, whatever the definition's
    // template.
    Map<Integer, FetchImageParams> map = getImageParamsByIndex(definition);
    Iterator<FetchImageParams> iterator = map.values().iterator();
    while (iterator.hasNext()) {
      imagePrefetcher.prefetch(
          iterator.next(),
          new AnalyticsTagContext(
              AnalyticsTag.QUICK_PROMOTION_INTERSTITIAL,
              new CallerContext(getClass())));
    }
  }
}
