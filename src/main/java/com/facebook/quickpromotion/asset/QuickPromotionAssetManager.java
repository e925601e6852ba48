package com.facebook.quickpromotion.asset;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;

/**
 * Fetches the assets (images) a promotion shows, so that it can be shown at once.
 */
public interface QuickPromotionAssetManager {
  void prefetchAssets(QuickPromotionDefinition promotion);

  boolean areAssetsCached(QuickPromotionDefinition promotion);
}
