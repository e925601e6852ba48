/*
 * Puts a view on a hardware layer when its animation starts and takes the layer away when it ends,
 * so each start must be paired with an end or the view keeps its layer. The mark methods are plain
 * aliases of the start and end calls.
 */
package com.facebook.ui.animations;

import android.view.View;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Puts a view on a hardware layer while it animates, so that each frame redraws only the layer.
 */
@Singleton
public class AnimationUtil {

  private static volatile AnimationUtil instance;

  @Inject
  public AnimationUtil() {
  }

  /**
   * Double-checked lazy creation: the injector is ignored, and the volatile field lets threads
   * that skip the lock see the finished instance.
   */
  public static AnimationUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AnimationUtil.class) {
        if (instance == null) {
          instance = new AnimationUtil();
        }
      }
    }
    return instance;
  }

  public void onAnimationStart(View view) {
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  public void onAnimationEnd(View view) {
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  public void markAnimationStarted(View view) {
    onAnimationStart(view);
  }

  public void markAnimationEnded(View view) {
    onAnimationEnd(view);
  }
}
