/*
 * Injection hook for GlClippingImageView that fills its animationUtil field from the injector; any
 * two instances of this provider compare equal.
 */
package com.facebook.photos.mediagallery.clipping;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ui.animations.AnimationUtil;

public final class GlClippingImageViewAutoProvider extends AbstractComponentProvider<GlClippingImageView> {
  @Override
  public void injectComponent(GlClippingImageView instance) {
    instance.animationUtil = getInstance(AnimationUtil.class);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GlClippingImageViewAutoProvider;
  }
}
