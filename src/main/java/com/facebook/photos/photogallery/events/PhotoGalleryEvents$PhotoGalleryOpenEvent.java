package com.facebook.photos.photogallery.events;

/**
 * The gallery launcher has started to open the fullscreen gallery.
 */
public class PhotoGalleryEvents$PhotoGalleryOpenEvent extends PhotoGalleryEvent {
}
