package com.facebook.photos.tagging.ui;

import com.facebook.inject.AbstractComponentProvider;

/**
 * TaggablePhotoView has no members of its own to inject; those of PhotoView are injected under
 * PhotoView's binding when the view is made.
 */
public final class TaggablePhotoViewAutoProvider
    extends AbstractComponentProvider<TaggablePhotoView> {
  @Override
  public void injectComponent(TaggablePhotoView view) {
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TaggablePhotoViewAutoProvider;
  }
}
