/*
 * Fills a UserTileView's injected fields by calling its inject method with the tile logic, default
 * tiles and analytics tagger taken from the injector.
 */
package com.facebook.user.tiles;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.widget.tiles.DefaultTiles;

public final class UserTileViewAutoProvider
    extends AbstractComponentProvider<UserTileView> {

  @Override
  public void injectComponent(UserTileView view) {
    view.inject(
        getInstance(UserTileViewLogic.class),
        getInstance(DefaultTiles.class),
        getInstance(AnalyticsTagger.class));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UserTileViewAutoProvider;
  }
}
