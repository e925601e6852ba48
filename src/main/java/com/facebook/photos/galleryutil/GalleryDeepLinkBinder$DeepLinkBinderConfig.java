package com.facebook.photos.galleryutil;

/**
 * Settings a gallery passes to its deep link binder; a binder reads only those it knows.
 */
public class GalleryDeepLinkBinder$DeepLinkBinderConfig {
}
