/*
 * Binds the base attachment styles to the shared controllers in FeedBaseAttachmentControllers. It
 * is one of the declarations the controllers manager receives at construction, and
 * registerAttachmentControllers runs then, writing each style into the manager's map. Several
 * styles share one controller, so changing a shared controller changes every style bound to it.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedBaseAttachmentRenderingDeclaration implements FeedAttachmentRenderingDeclaration {
  private static FeedBaseAttachmentRenderingDeclaration INSTANCE;

  private final FeedBaseAttachmentControllers controllers;

  @Inject
  public FeedBaseAttachmentRenderingDeclaration(FeedBaseAttachmentControllers controllers) {
    this.controllers = controllers;
  }
  /**
   * Each call overwrites any earlier controller for the same style, so a declaration that
   * registers one of these styles later replaces this binding.
   */
  @Override
  public void registerAttachmentControllers(FeedAttachmentControllersManager manager) {
    manager.registerController(
        GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE, controllers.shareLargeImageController);

    manager.registerController(GraphQLStoryAttachmentStyle.SHARE, controllers.shareController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.MULTI_SHARE, controllers.multiShareController);

    manager.registerController(GraphQLStoryAttachmentStyle.PHOTO, controllers.photoController);

    manager.registerController(GraphQLStoryAttachmentStyle.ALBUM, controllers.albumController);

    manager.registerController(GraphQLStoryAttachmentStyle.COUPON, controllers.couponController);

    // LIST and POPULAR_OBJECTS share the list controller.
    manager.registerController(GraphQLStoryAttachmentStyle.LIST, controllers.listController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.POPULAR_OBJECTS, controllers.listController);

    // QUESTION, AVATAR, EVENT, VIDEO_SHARE and VIDEO_SHARE_HIGHLIGHTED all go to the default
    // controller built with SHARE, without the highlight test of the share controller.
    manager.registerController(
        GraphQLStoryAttachmentStyle.QUESTION, controllers.defaultController);

    // VIDEO and VIDEO_AUTOPLAY share one controller, so autoplay videos pass the same extra-info
    // and inline checks.
    manager.registerController(GraphQLStoryAttachmentStyle.VIDEO, controllers.videoController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.VIDEO_AUTOPLAY, controllers.videoController);

    manager.registerController(GraphQLStoryAttachmentStyle.AVATAR, controllers.defaultController);

    manager.registerController(GraphQLStoryAttachmentStyle.EVENT, controllers.defaultController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.VIDEO_SHARE, controllers.defaultController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.VIDEO_SHARE_HIGHLIGHTED, controllers.defaultController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.VIDEO_SHARE_YOUTUBE, controllers.youtubeController);

    // FALLBACK reuses the share controller, so it can still render as highlighted.
    manager.registerController(
        GraphQLStoryAttachmentStyle.FALLBACK, controllers.shareController);

    manager.registerController(
        GraphQLStoryAttachmentStyle.AVATAR_LIST, controllers.avatarListController);

    manager.registerController(GraphQLStoryAttachmentStyle.STICKER, controllers.stickerController);

    // Unset or unknown styles get the build-dependent controller.
    manager.registerController(
        GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, controllers.unsetController);
  }

  /**
   * Created once under the class lock within the singleton scope; returns null if no injector is
   * given before the first creation.
   */
  public static FeedBaseAttachmentRenderingDeclaration getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedBaseAttachmentRenderingDeclaration.class) {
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
   * Obtains the controllers through their own getInstance, so this declaration shares the single
   * controllers instance.
   */
  private static FeedBaseAttachmentRenderingDeclaration createInstance(InjectorLike injector) {
    return new FeedBaseAttachmentRenderingDeclaration(
        FeedBaseAttachmentControllers.getInstance(injector));
  }
}
