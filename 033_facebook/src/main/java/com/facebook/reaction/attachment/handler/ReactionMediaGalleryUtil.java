/*
 * Opens the full-screen media gallery for a reaction story's attachments, starting at the item
 * whose media id is storyId and loading other items lazily. The tapped thumbnail supplies both the
 * image params to fetch and, when it has a drawable, the start of the opening animation. The
 * launcher is looked up through the injector from the given context on each call.
 */
package com.facebook.reaction.attachment.handler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.widget.images.UrlImage;

import javax.inject.Inject;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;

public class ReactionMediaGalleryUtil {
  private final MediaGalleryLauncherParamsFactory launcherParamsFactory;

  private static ReactionMediaGalleryUtil createFromInjector(InjectorLike injector) {
    return new ReactionMediaGalleryUtil(
        MediaGalleryLauncherParamsFactory.getInstance(injector));
  }

  /**
   * Builds a new instance on every call instead of returning a shared one.
   */
  public static ReactionMediaGalleryUtil getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public ReactionMediaGalleryUtil(MediaGalleryLauncherParamsFactory launcherParamsFactory) {
    this.launcherParamsFactory = launcherParamsFactory;
  }

  public void openGallery(
      String reactionUnitId,
      FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments reactionAttachments,
      final String storyId,
      final UrlImage imageForAnimation,
      Context context) {
    // Reuses the thumbnail's image params, so the gallery can fetch the image the thumbnail
    // already shows for the start item.
    MediaGalleryLauncherParams$Builder mediaGalleryParamsBuilder =
        launcherParamsFactory
            .forReactionStory(reactionUnitId, reactionAttachments)
            .setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.REACTION_PHOTO_ITEM)
            .setUseLazyLoad(true)
            .setStartMediaId(storyId)
            .setFetchImageParams(imageForAnimation.getImageParams());
    AnimationParamProvider animationParamProvider = new AnimationParamProvider() {
      @Override
      public AnimationParams getAnimationParams(String itemKey) {
        // Only the start item animates, and only once the thumbnail has a drawable. Every other
        // key, or an image that has not loaded yet, returns null.
        if (itemKey.equals(storyId)) {
          Drawable imageDrawable =
              imageForAnimation.getImageView().getDrawable();
          if (imageDrawable != null) {
            return AnimationParams.fromUrlImage(imageForAnimation);
          }
        }
        return null;
      }
    };
    DefaultMediaGalleryLauncher.getInstance(FbInjector.get(context)).launch(context,
        mediaGalleryParamsBuilder.build(),
        animationParamProvider);
  }
}
