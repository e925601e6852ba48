package com.facebook.common.systemservice;

import com.facebook.common.android.AndroidModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Gives a module the Android system services (managers fetched through
 * Context.getSystemService), which {@link AndroidModule} binds.
 */
public class SystemServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(AndroidModule.class);
  }
}
