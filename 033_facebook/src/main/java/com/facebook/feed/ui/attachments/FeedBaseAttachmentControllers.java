/*
 * Singleton home of the shared attachment controllers that map a story attachment to an
 * AttachmentViewType. Fixed-type controllers are built with a single view type. The conditional
 * ones are companion classes that hold a reference to this object and read its experiment
 * controller, experiment objects, lazy photo grid properties and context when they decide. Field
 * initializers create the controllers before the constructor body stores those dependencies. The
 * controllers only read them when getViewType is called later.
 * FeedBaseAttachmentRenderingDeclaration binds these controllers to attachment styles.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.InlineVideoPlayerExperiment;
import com.facebook.video.youtubeplayer.YouTubePlayerUtils;
import com.facebook.video.youtubeplayer.YoutubeFullscreenPlayerExperiment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedBaseAttachmentControllers {
  private static FeedBaseAttachmentControllers INSTANCE;

  /**
   * Reused for several styles and as the fallback of the YouTube controller.
   */
  public final FeedAttachmentController defaultController =
      new FeedAttachmentController$SimpleFeedAttachmentController(FeedBaseAttachmentViewTypes.SHARE);
  public final FeedAttachmentController shareController = new FeedBaseAttachmentControllers$1(this);
  public final FeedAttachmentController multiShareController =
      new FeedAttachmentController$SimpleFeedAttachmentController(
          FeedBaseAttachmentViewTypes.MULTI_SHARE);

  public final FeedAttachmentController videoController =
      new FeedBaseAttachmentControllers$VideoAttachmentController(this);

  public final FeedAttachmentController youtubeController =
      new FeedBaseAttachmentControllers$YoutubeAttachmentController(this);

  private final YoutubeFullscreenPlayerExperiment youtubeFullscreenExperiment;
  public final FeedAttachmentController shareLargeImageController =
      new FeedBaseAttachmentControllers$2(this);

  public final FeedAttachmentController photoController =
      new FeedAttachmentController$SimpleFeedAttachmentController(FeedBaseAttachmentViewTypes.PHOTO);

  public final FeedAttachmentController albumController = new FeedBaseAttachmentControllers$3(this);

  public final FeedAttachmentController listController =
      new FeedAttachmentController$SimpleFeedAttachmentController(FeedBaseAttachmentViewTypes.LIST);

  public final FeedAttachmentController couponController =
      new FeedAttachmentController$SimpleFeedAttachmentController(FeedBaseAttachmentViewTypes.COUPON);

  public final FeedAttachmentController stickerController =
      new FeedAttachmentController$SimpleFeedAttachmentController(FeedBaseAttachmentViewTypes.STICKER);

  public final FeedAttachmentController avatarListController =
      new FeedAttachmentController$SimpleFeedAttachmentController(
          FeedBaseAttachmentViewTypes.AVATAR_LIST);

  public final FeedAttachmentController unsetController = new FeedBaseAttachmentControllers$4(this);

  /**
   * Package-private so the video controller can log exposure against it directly.
   */
  final QuickExperimentController quickExperimentController;

  final InlineVideoPlayerExperiment inlineVideoPlayerExperiment;

  /**
   * Read only by the album controller, through get() on each call.
   */
  final Lazy<PhotoGridProperties> photoGridProperties;

  private final Context context;

  @Inject
  public FeedBaseAttachmentControllers(
      QuickExperimentController quickExperimentController,
      InlineVideoPlayerExperiment inlineVideoPlayerExperiment,
      YoutubeFullscreenPlayerExperiment youtubeFullscreenExperiment,
      Lazy<PhotoGridProperties> photoGridProperties,
      Context context) {
    this.quickExperimentController = quickExperimentController;
    this.inlineVideoPlayerExperiment = inlineVideoPlayerExperiment;
    this.youtubeFullscreenExperiment = youtubeFullscreenExperiment;
    this.photoGridProperties = photoGridProperties;
    this.context = context;
  }

  /**
   * Does not log exposure itself; the video controller logs it just before calling this.
   */
  public boolean isInlineVideoPlayerEnabled() {
    return inlineVideoPlayerExperiment.isEnabled(quickExperimentController);
  }

  /**
   * Returns false before logging exposure when the device cannot use the YouTube player, so only
   * capable devices are exposed; otherwise the experiment config's shouldEnableFullScreen flag
   * decides.
   */
  final boolean isYoutubeFullscreenEnabled() {
    if (!YouTubePlayerUtils.canUseYouTubePlayer(context)) {
      return false;
    }
    quickExperimentController.logExposure(youtubeFullscreenExperiment);
    YoutubeFullscreenPlayerExperiment.Config config = quickExperimentController.getConfig(
        youtubeFullscreenExperiment);
    return config.shouldEnableFullScreen;
  }

  /**
   * A null attachment, target or playable URL each gives false rather than an exception.
   */
  boolean hasAttachmentTarget(GraphQLStoryAttachment attachment) {
    return attachment != null &&
           attachment.getTarget() != null &&
           attachment.getTarget().getPlayableUrl() != null;
  }

  /**
   * Creates the instance once under the class lock inside the singleton scope, restoring both
   * scopes in reverse order even on failure; a null injector before first creation returns null.
   */
  public static FeedBaseAttachmentControllers getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedBaseAttachmentControllers.class) {
      if (INSTANCE == null) {
        if (injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              INSTANCE = createInstance(injector.getScopeAwareInjector());
            } finally {
              singletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
      return INSTANCE;
    }
  }

  /**
   * The photo grid properties are passed as a lazy holder, which the album controller reads
   * through get().
   */
  private static FeedBaseAttachmentControllers createInstance(InjectorLike injector) {
    return new FeedBaseAttachmentControllers(
      injector.getInstance(QuickExperimentController.class),
      InlineVideoPlayerExperiment.getInstance(injector),
      YoutubeFullscreenPlayerExperiment.getInstance(injector),
      PhotoGridProperties.getLazy(injector),
                injector.getInstance(android.content.Context.class));
  }
}
