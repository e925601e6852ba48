package com.facebook.ufiservices.flyout;

import com.facebook.widget.OnDrawListenerSet;

/**
 * On the first draw after more comments arrive, ends their render timing; then removes itself.
 */
class BaseUFIFragment$11 implements OnDrawListenerSet.OnDrawListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$11(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onDraw() {
    fragment.perfUtil.stopRenderMarker();
    return true;
  }
}
