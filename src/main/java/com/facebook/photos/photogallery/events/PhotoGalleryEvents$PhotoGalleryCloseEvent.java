package com.facebook.photos.photogallery.events;

/**
 * The gallery launcher has closed the fullscreen gallery.
 */
public class PhotoGalleryEvents$PhotoGalleryCloseEvent extends PhotoGalleryEvent {
}
