package com.facebook.ufiservices.flyout;

import com.facebook.widget.OnDrawListenerSet;

/**
 * On the first draw after the first comments arrive, ends the render timing of the comments and of
 * the flyout; then removes itself.
 */
class BaseUFIFragment$10 implements OnDrawListenerSet.OnDrawListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$10(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onDraw() {
    fragment.perfUtil.stopRenderMarker();
    fragment.perfUtil.stopFlyoutRenderTracking();
    return true;
  }
}
