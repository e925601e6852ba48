/*
 * Creates a new AssetsReadyFilter on each call, passing the QuickPromotionAssetManager obtained
 * through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.AbstractProvider;
import com.facebook.quickpromotion.asset.QuickPromotionAssetManager;

public final class AssetsReadyFilterAutoProvider extends AbstractProvider<AssetsReadyFilter> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public AssetsReadyFilter createInstance() {
    return new AssetsReadyFilter(getInstance(QuickPromotionAssetManager.class));
  }
}
