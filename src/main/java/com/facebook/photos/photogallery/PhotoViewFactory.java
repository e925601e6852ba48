package com.facebook.photos.photogallery;

import android.content.Context;

import javax.inject.Inject;

/**
 * Makes the page views of a gallery in the context it was made with (the activity's, so the
 * views get its theme and window).
 */
public class PhotoViewFactory {
  private final Context context;

  @Inject
  public PhotoViewFactory(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * A new, empty page view; the gallery sets its photo when it binds the page.
   */
  public PhotoView createPhotoView() {
    return new PhotoView(context);
  }
}
