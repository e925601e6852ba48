/*
 * Injector provider that gives a ComposerEditPhotosView its large-thumbnail experiment manager
 * through the setter; any two instances compare equal because equality is by type.
 */
package com.facebook.composer.ui;

import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.inject.AbstractComponentProvider;

public final class ComposerEditPhotosViewAutoProvider extends AbstractComponentProvider<ComposerEditPhotosView> {
  @Override
  public void injectComponent(ComposerEditPhotosView fragment) {
    fragment.setLargeThumbnailQEManager(getInstance(ComposerLargeThumbnailQEManager.class));
  }

  @Override
  public boolean equals(Object _other) {
    return _other instanceof ComposerEditPhotosViewAutoProvider;
  }
}
