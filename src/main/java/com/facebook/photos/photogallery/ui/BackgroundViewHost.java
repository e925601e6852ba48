package com.facebook.photos.photogallery.ui;

import android.view.View;

/**
 * Implemented by the activity that hosts a gallery launcher: the view behind the gallery, which
 * fades while a photo expands into the gallery.
 */
public interface BackgroundViewHost {
  View getBackgroundView();
}
