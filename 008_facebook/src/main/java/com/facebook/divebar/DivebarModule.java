/*
 * Binds the divebar controller for each context by choosing one of two implementations from a
 * drawer-version check. Only the chosen implementation's provider is asked, so the other
 * implementation is never built.
 */
package com.facebook.divebar;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.ui.drawers.DrawerVersionCheck;

import javax.inject.Provider;

@InjectorModule
public class DivebarModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    getBinder();
  }

  @ProviderMethod
  @ContextScoped
  static DivebarController createController(
      final DrawerVersionCheck drawerVersionCheck,
      final Provider<DrawerBasedDivebarControllerImpl> drawerBasedProvider,
      final Provider<DivebarControllerImpl> fallbackProvider) {
    // The drawer-based controller is used when the drawer is enabled, and DivebarControllerImpl
    // otherwise.
    return drawerVersionCheck.isDrawerEnabled() ? drawerBasedProvider.get() : fallbackProvider.get();
  }
}
