/*
 * An application-wide singleton that prefetches a promotion's images through
 * QuickPromotionImageFetcher and reports whether all of them are already cached. getInstance
 * builds the single instance under a class lock inside both the scope set's singleton scope and
 * the SingletonScope. getLazyInstance hands out a provider that calls back into getInstance.
 */
package com.facebook.quickpromotion.asset;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * QuickPromotionAssetManager is responsible for fetching any assets used by the promotion.
 * Currently, only images are fetched.
 */
@Singleton
public class QuickPromotionAssetManagerImpl implements QuickPromotionAssetManager {
  private static QuickPromotionAssetManagerImpl instance;

  private final QuickPromotionImageFetcher imageFetcher;

  private static QuickPromotionAssetManagerImpl create(InjectorLike injector){
    return new QuickPromotionAssetManagerImpl(QuickPromotionImageFetcher.getInstance(injector));
  }

  public static Lazy<QuickPromotionAssetManagerImpl> getLazyInstance(InjectorLike injector){
    return new Provider_QuickPromotionAssetManagerImpl__com_facebook_quickpromotion_asset_QuickPromotionAssetManagerImpl__INJECTED_BY_TemplateInjector(injector, true);
  }

  /**
   * Returns null while no instance exists and the injector is null. Once the instance is built,
   * later calls return the same object whatever injector they pass.
   */
  public static QuickPromotionAssetManagerImpl getInstance(@Nullable InjectorLike injector){
    // synchronizing in case two threads call getInstance at the same time
    synchronized (QuickPromotionAssetManagerImpl.class) {
      if (instance == null && injector != null){
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();

        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // Dependencies are resolved from the application injector rather than from the
            // caller's injector.
            instance = create(injector.getApplicationInjector());
          } finally {
            // Scopes are exited in reverse order inside finally blocks, so a failing create leaves
            // instance null and restores the scope state.
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }

    return instance;
  }

  @Inject
  public QuickPromotionAssetManagerImpl(QuickPromotionImageFetcher imageFetcher) {
    this.imageFetcher = imageFetcher;
  }

  @Override
  public void prefetchAssets(QuickPromotionDefinition promotion) {
    imageFetcher.prefetchImages(promotion);
  }

  @Override
  public boolean areAssetsCached(QuickPromotionDefinition promotion) {
    // Starts true, so a promotion with no images counts as cached. The loop stops at the first
    // uncached image: with three images where the second is missing, the third is never checked.
    boolean isImageCached = true;
    for (FetchImageParams params : imageFetcher.getImageParamsByIndex(promotion).values()) {
      if (!imageFetcher.isCached(params)) {
        isImageCached = false;
        break;
      }
    }
    return isImageCached;
  }
}
