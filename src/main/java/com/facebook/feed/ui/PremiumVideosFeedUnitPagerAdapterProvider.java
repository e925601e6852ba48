package com.facebook.feed.ui;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

/**
 * Builds a pager adapter for one premium videos unit; its pages come from the injector's view
 * pool.
 */
public class PremiumVideosFeedUnitPagerAdapterProvider
    extends AbstractAssistedProvider<PremiumVideosFeedUnitPagerAdapter> {
  public PremiumVideosFeedUnitPagerAdapter createPremiumVideosFeedUnitPagerAdapter() {
    return new PremiumVideosFeedUnitPagerAdapter(RecyclableViewPoolManager.getInstance(this));
  }
}
