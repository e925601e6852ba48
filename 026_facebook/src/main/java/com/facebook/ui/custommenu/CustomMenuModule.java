package com.facebook.ui.custommenu;

import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.inject.AbstractLibraryModule;

public class CustomMenuModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(AnalyticsClientModule.class);
    // The default manager ignores the show and selection notifications that CustomMenu sends.
    bindDefault(CustomMenuManager.class).toInstance(new CustomMenuManager() {
      @Override public void onMenuWillShow() {
      }

      @Override public void onMenuItemSelected(CustomMenuItem item) {
      }
    });
  }
}
