package com.facebook.fbui.draggable;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.facebook.inject.InjectorLike;

/**
 * The scroller bound as {@link ForSmoothScrolling}: it eases out, so an animated scroll slows
 * down as it arrives. Each view gets its own, since a scroller holds one scroll's state.
 */
public class SmoothScroller extends Scroller {
  public SmoothScroller(Context context) {
    super(context, new DecelerateInterpolator());
  }

  public static SmoothScroller getInstance(InjectorLike injector) {
    return new SmoothScroller(injector.getInstance(Context.class));
  }
}
