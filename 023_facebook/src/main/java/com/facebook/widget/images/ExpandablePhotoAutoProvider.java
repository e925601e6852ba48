/*
 * Fills an existing ExpandablePhoto's AnimationUtil from the injector through its setter.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.photos.photogallery.ui.ExpandablePhoto;
import com.facebook.ui.animations.AnimationUtil;

public final class ExpandablePhotoAutoProvider
    extends AbstractComponentProvider<ExpandablePhoto> {

  @Override
  public void injectComponent(ExpandablePhoto instance) {
    instance.setAnimationUtil(getInstance(AnimationUtil.class));
  }

  @Override
  public boolean equals(Object o) {
    // Equality depends only on the type: any two ExpandablePhotoAutoProvider instances are equal.
    return o instanceof ExpandablePhotoAutoProvider;
  }

}
