/*
 * Supplies the set of gallery deep link binders by asking the injector for each of three binder
 * instances and collecting them. get() goes through getBinders to the static buildBinders, so
 * every call builds and returns a new set. Callers that hold only an injector can call
 * buildBinders directly.
 */
package com.facebook.photos.galleryutil;

import com.facebook.inject.InjectorLike;

/** Auto-generated multibinder provider */
public class STATICDI_MULTIBIND_PROVIDER$GalleryDeepLinkBinder implements javax.inject.Provider<java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$GalleryDeepLinkBinder(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder> get() {
    return getBinders();
  }

  private java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder> getBinders() {
    return buildBinders(injector);
  }

  public static java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder> buildBinders(final InjectorLike injector) {
    java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder> set;
    // The set is created fresh on each call; each binder inside comes from that binder's own
    // getInstance.
    set = new com.facebook.inject.MultiBinderSet<com.facebook.photos.galleryutil.GalleryDeepLinkBinder>(3);

    set.add(com.facebook.feed.thirdparty.instagram.InstagramGalleryDeepLinkBinder.getInstance(injector));
    set.add(com.facebook.friendsharing.stickers.promotion.StickerPromotionGalleryDeepLinkBinder.getInstance(injector));
    set.add(com.facebook.friendsharing.stickers.promotion.StickerOffGalleryDeepLinkBinder.getInstance(injector));

    return (java.util.Set<com.facebook.photos.galleryutil.GalleryDeepLinkBinder>) set;
  }
}
