/*
 * Supplies QuickPromotionAssetManagerImpl as both a Provider and a Lazy by deferring to the
 * singleton's getInstance. It first asks for an already built instance, and only builds one
 * through the scope-unaware injector when none exists yet.
 */
package com.facebook.quickpromotion.asset;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public class Provider_QuickPromotionAssetManagerImpl__com_facebook_quickpromotion_asset_QuickPromotionAssetManagerImpl__INJECTED_BY_TemplateInjector implements Lazy<QuickPromotionAssetManagerImpl>, Provider<QuickPromotionAssetManagerImpl> {

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public QuickPromotionAssetManagerImpl get() {

  return provideImpl();
  }


  Provider_QuickPromotionAssetManagerImpl__com_facebook_quickpromotion_asset_QuickPromotionAssetManagerImpl__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
    this.injector = injector;
    // A lazy wrapper captures the scope-aware injector at construction, so a later get can
    // re-enter the scope that was active when the wrapper was made; a plain provider stores null
    // and skips this.
    if(isLazy) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }
    else {
      scopeAwareInjector = null;
    }
  }


  public QuickPromotionAssetManagerImpl provideImpl() {

    // A null injector makes getInstance return the cached singleton, or null, without creating
    // anything.
    QuickPromotionAssetManagerImpl _instance = QuickPromotionAssetManagerImpl.getInstance(null);
    if(_instance == null) {
      ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
      if(scopeAwareInjector != null) {
        Object scopeObj = scopeAwareInjector.enterScope();
        try {
          _instance = QuickPromotionAssetManagerImpl.getInstance(unscopedInjector);
        }finally {
          scopeAwareInjector.exitScope(scopeObj);
        }
      }
      else {
        _instance = QuickPromotionAssetManagerImpl.getInstance(unscopedInjector);
      }
    }

    return _instance;
  }

}
