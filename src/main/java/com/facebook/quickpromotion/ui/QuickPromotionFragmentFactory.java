package com.facebook.quickpromotion.ui;

import android.os.Bundle;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.annotations.QuickPromotionFragmentClassSetProvider;
import com.facebook.quickpromotion.annotations.STATICDI_MULTIBIND_PROVIDER$QuickPromotionFragmentClassSetProvider;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the fragment that shows a promotion full screen, of the class that the bound class sets
 * give for the template of its first creative.
 */
public class QuickPromotionFragmentFactory {
  private final Set<QuickPromotionFragmentClassSetProvider> fragmentClassSets;

  @Inject
  public QuickPromotionFragmentFactory(Set<QuickPromotionFragmentClassSetProvider> fragmentClassSets) {
    this.fragmentClassSets = fragmentClassSets;
  }

  public static QuickPromotionFragmentFactory getInstance(InjectorLike injector) {
    return new QuickPromotionFragmentFactory(
        STATICDI_MULTIBIND_PROVIDER$QuickPromotionFragmentClassSetProvider
            .provideFragmentClassSets(injector));
  }

  /**
   * The fragment for the promotion, with the promotion and the interstitial id as its arguments;
   * null when no class set has a fragment for its template.
   */
  @Nullable
  public QuickPromotionFragment createFragment(
      QuickPromotionDefinition definition, String interstitialId) {
    QuickPromotionDefinition.Creative creative = definition.getPrimaryCreative();
    if (creative == null || creative.template == null) {
      return null;
    }
    for (QuickPromotionFragmentClassSetProvider classSet : fragmentClassSets) {
      Class<? extends QuickPromotionFragment> fragmentClass =
          classSet.getFragmentClassMap().get(creative.template);
      if (fragmentClass != null) {
        QuickPromotionFragment fragment;
        try {
          fragment = fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
          throw new IllegalStateException("Cannot make " + fragmentClass.getName(), e);
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable(QuickPromotionFragment.DEFINITION_EXTRA, definition);
        arguments.putString(QuickPromotionFragment.INTERSTITIAL_ID_EXTRA, interstitialId);
        fragment.setArguments(arguments);
        return fragment;
      }
    }
    return null;
  }
}
