package com.facebook.commerce.storefront.module;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.commerce.storefront.fragments.StorefrontFragmentFactoryInitializer;
import com.facebook.commerce.storefront.gating.AutoQESpecForStorefrontModule;
import com.facebook.commerce.storefront.gating.StorefrontGatekeeperSetProvider;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.AbstractLibraryModule;

/**
 * A page's native storefront: its screen joins the chrome activity's fragment factories, its
 * gatekeeper the set that the gatekeeper store fetches, and its experiment the experiment
 * registry. Its link (fb://commerce/shop/{page_id}) is among the app's URI intent builders.
 */
public class StorefrontModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FragmentFactoryModule.class);
    bindMulti(IFragmentFactoryInitializer.class).add(StorefrontFragmentFactoryInitializer.class);
    bindMulti(GatekeeperSetProvider.class).add(StorefrontGatekeeperSetProvider.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(AutoQESpecForStorefrontModule.class);
  }
}
