package com.facebook.photos.mediagallery.launcher.animation;

import javax.annotation.Nullable;

/**
 * Gives the gallery the opening animation of one item (by its id or uri), or null for none.
 */
public interface AnimationParamProvider {
  @Nullable
  AnimationParams getAnimationParams(String mediaId);
}
