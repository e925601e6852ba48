/*
 * Supplies the set of feed attachment controllers as a javax.inject Provider; get and
 * getControllers both go through the static provideControllers, which
 * ComposerFeedAttachmentManager also calls directly.
 */
package com.facebook.composer.attachments.feed;

public class STATICDI_MULTIBIND_PROVIDER$ComposerFeedAttachmentController implements javax.inject.Provider<java.util.Set<com.facebook.composer.attachments.feed.ComposerFeedAttachmentController>> {
  private com.facebook.inject.InjectorLike injector;

  @Override
  public java.util.Set<com.facebook.composer.attachments.feed.ComposerFeedAttachmentController> get() {
    return getControllers();
  }

  public java.util.Set<com.facebook.composer.attachments.feed.ComposerFeedAttachmentController> getControllers() {
    return provideControllers(injector);
  }

  public static java.util.Set<com.facebook.composer.attachments.feed.ComposerFeedAttachmentController> provideControllers(com.facebook.inject.InjectorLike injector) {
    // A new MultiBinderSet is built on every call, so no two callers receive the same set object.
    return new com.facebook.inject.MultiBinderSet<com.facebook.composer.attachments.feed.ComposerFeedAttachmentController>(0);
  }
}
