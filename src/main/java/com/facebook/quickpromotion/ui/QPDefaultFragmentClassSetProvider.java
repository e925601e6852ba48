package com.facebook.quickpromotion.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.annotations.QuickPromotionFragmentClassSetProvider;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The fragments this library itself has for full screen promotions: none; an app adds its own
 * class sets (the Messenger one maps its Neue interstitial) to the multibound set.
 */
@Singleton
public class QPDefaultFragmentClassSetProvider implements QuickPromotionFragmentClassSetProvider {
  private static volatile QPDefaultFragmentClassSetProvider instance;

  @Inject
  public QPDefaultFragmentClassSetProvider() {
  }

  public static QPDefaultFragmentClassSetProvider getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (QPDefaultFragmentClassSetProvider.class) {
        if (instance == null) {
          instance = new QPDefaultFragmentClassSetProvider();
        }
      }
    }
    return instance;
  }

  @Override
  public ImmutableMap<QuickPromotionDefinition.TemplateType, Class<? extends QuickPromotionFragment>> getFragmentClassMap() {
    return ImmutableMap.of();
  }
}
