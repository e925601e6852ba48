package com.facebook.photos.tagging.ui;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component binding of {@link FaceBoxesView}. The view takes no injected members, so there is
 * nothing to set on it.
 */
public final class FaceBoxesViewAutoProvider extends AbstractComponentProvider<FaceBoxesView> {
  @Override
  public void injectComponent(FaceBoxesView instance) {
  }

  /**
   * The provider has no per-instance state, so any two instances are treated as equal.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof FaceBoxesViewAutoProvider;
  }

  @Override
  public int hashCode() {
    return FaceBoxesViewAutoProvider.class.hashCode();
  }
}
