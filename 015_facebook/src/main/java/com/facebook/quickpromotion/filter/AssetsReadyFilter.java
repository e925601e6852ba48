/*
 * Filter of type ASSETS_READY tied to QuickPromotionAssetManager: prepare starts a prefetch of the
 * promotion's assets, and passesFilter, when the value asks for it, requires those assets to be
 * cached already.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.quickpromotion.asset.QuickPromotionAssetManager;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AssetsReadyFilter extends AbstractContextualFilterPredicate {

  private final QuickPromotionAssetManager assetManager;

  @Inject
  public AssetsReadyFilter(
      QuickPromotionAssetManager assetManager) {
    this.assetManager = assetManager;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    // parseBoolean is true only for "true" in any letter case; null, "false" or any other text
    // turns the requirement off, so the filter passes.
    boolean shouldBeReady = Boolean.parseBoolean(filter.value);
    return shouldBeReady ? assetManager.areAssetsCached(promotion) : true;
  }

  @Override
  public void prepare(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {
    // The base preparation runs first, and the prefetch is started whatever the filter value says.
    super.prepare(promotion, filter);
    assetManager.prefetchAssets(promotion);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.ASSETS_READY;
  }
}
