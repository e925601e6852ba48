package com.facebook.composer.minutiae.view;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.widget.images.RemoteDrawableLoader;

public final class MinutiaeBaseRowViewAutoProvider extends AbstractComponentProvider<MinutiaeBaseRowView> {
  @Override
  public void injectComponent(MinutiaeBaseRowView instance) {
    // Fills the @Inject setter, so the row can load remote images.
    instance.setRemoteDrawableLoader(
        getInstance(RemoteDrawableLoader.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof MinutiaeBaseRowViewAutoProvider;
  }
}
