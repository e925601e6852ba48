/*
 * Installs the shared-preferences and gatekeeper modules this library depends on, then binds a
 * Boolean qualified by IsDataUsageReductionHoldout to a provider class, so injected values come
 * from that provider.
 */
package com.facebook.holdout;

import com.facebook.gk.GkModule;
import com.facebook.holdout.annotations.IsDataUsageReductionHoldout;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

public class HoldoutModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbSharedPreferencesModule.class);
    installModule(GkModule.class);

    bind(Boolean.class).annotatedWith(IsDataUsageReductionHoldout.class)
      .toProviderClass(IsDataUsageReductionHoldoutProvider.class);
  }
}
